/*
 * Width in pixels of the display, as the context's resources report it.
 */
package ru.brisarex

import android.content.Context

object WindowUtils {
    fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
