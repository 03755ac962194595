/*
 * Forwards error reports to the shared MENU logger, using the application context when none is
 * given.
 */
package ru.quaretia

import android.content.Context

object AppLog {
    fun e(context: Context?, ex: Throwable) {
        MENU.log.e(context, ex)
    }

    fun e(ex: Throwable) {
        MENU.log.e(MENU.application, ex)
    }
}
