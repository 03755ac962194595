/*
 * Loads the font once, when the span is built, and sets it on the paint both for measuring and for
 * drawing, so measured widths match the painted glyphs. getFontText wraps a whole text in this
 * span.
 */
package ru.brisarex

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

/**
 * Draws text in the font that fontPath names in the app's assets.
 */
class TypefaceSpan(context: Context, fontPath: String) : MetricAffectingSpan() {
    /**
     * Null when the font cannot be loaded; the paint then gets a null typeface, which means the
     * default.
     */
    private val typeface: Typeface? = TypefaceUtils.load(context.assets, fontPath)

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    fun getFontText(text: CharSequence): CharSequence =
        SpannableString(text).apply { setSpan(this@TypefaceSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
