/*
 * Swaps each URLSpan in the parsed HTML for a ClickableSpan over the same range and with the same
 * flags; the new span hands the span's URL to the callback. LinkMovementMethod then lets those
 * spans receive taps.
 */
package ru.brisarex.views.edittext

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

object TextView {
    /**
     * Shows the HTML with its links handed to onLinkClick instead of being opened.
     */
    fun android.widget.TextView.setTextViewHTML(html: String, onLinkClick: (url: String) -> Unit) {
        // Copied into a SpannableStringBuilder so that spans can be added and removed.
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(span.url)
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
            text.removeSpan(span)
        }
        setText(text)
        // Without this movement method the ClickableSpans would get no clicks.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
