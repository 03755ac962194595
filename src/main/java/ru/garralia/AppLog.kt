package ru.garralia

import android.content.Context

/**
 * Delegates to BROWSER.log, so BROWSER.init must run first.
 */
object AppLog {
    fun e(context: Context?, ex: Throwable) {
        BROWSER.log.e(context, ex)
    }
}
