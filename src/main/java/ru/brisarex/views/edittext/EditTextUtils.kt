/*
 * Attaches text watchers to an EditText. afterTextChanged forwards the final text after each edit.
 * setPhoneMask styles the field and adds a PhoneMaskWatcher, which rewrites the whole content into
 * the masked form after every edit and blocks its own rewrite from triggering it again.
 */
package ru.brisarex.views.edittext

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import androidx.annotation.DimenRes
import io.github.inflationx.calligraphy3.TypefaceUtils

fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) = block(s.toString())
    })
}

/**
 * Styles the field and formats what is typed as "<prefix> (XXX) XXX-XX-XX"; showLines false
 * drops the field's underline.
 */
fun EditText.setPhoneMask(font: String, @DimenRes textSize: Int, prefix: String = "+7", textColor: Int, showLines: Boolean = true) {
    typeface = TypefaceUtils.load(context.assets, font)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    setTextColor(textColor)
    if (!showLines) background = null
    inputType = InputType.TYPE_CLASS_PHONE
    // Each call adds one more watcher, so calling this twice on a field masks the text twice per
    // edit.
    addTextChangedListener(PhoneMaskWatcher(prefix))
}

/**
 * Form for Java callers, with the default "+7" prefix and the underline shown.
 */
fun EditText.setPhoneMask(font: String, @DimenRes textSizeRes: Int, textColor: Int) =
    setPhoneMask(font, textSize = textSizeRes, textColor = textColor)

private class PhoneMaskWatcher(private val prefix: String) : TextWatcher {
    // True while this watcher replaces the text, so the afterTextChanged that its own replace
    // fires returns at once.
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val text = s.toString()
        // The prefix's own digits are not part of the number; a pasted 11-digit number loses its
        // country digit.
        var digits = text.removePrefix(prefix).filter { it.isDigit() }
        // E.g. pasted "89123456789" without the prefix has 11 digits; dropping the first leaves
        // "9123456789".
        if (!text.startsWith(prefix) && digits.length == 11) digits = digits.substring(1)
        digits = digits.take(10)
        val masked = StringBuilder()
        // Digits "9123456789" build "+7 (912) 345-67-89", while four digits "9123" stop at "+7
        // (912) 3". With no digits the mask is empty and the field is cleared.
        if (digits.isNotEmpty()) masked.append(prefix).append(" (").append(digits.take(3))
        if (digits.length > 3) masked.append(") ").append(digits.substring(3, minOf(6, digits.length)))
        if (digits.length > 6) masked.append('-').append(digits.substring(6, minOf(8, digits.length)))
        if (digits.length > 8) masked.append('-').append(digits.substring(8))
        // The text is written only when it differs, which also stops the cycle once the mask is
        // stable.
        if (masked.toString() != text) {
            formatting = true
            s.replace(0, s.length, masked)
            formatting = false
        }
    }
}
