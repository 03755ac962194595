/*
 * Looks up a color resource as an ARGB int, using the context's theme where the platform supports
 * it.
 */
package ru.brisarex

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ResourcesUtils {
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
