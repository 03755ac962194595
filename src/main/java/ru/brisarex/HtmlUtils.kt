/*
 * Turns HTML into styled text, legacy mode separating blocks with blank lines.
 */
package ru.brisarex

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlUtils {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
