/*
 * Material text field whose background tint follows focus: every constructor runs init, which
 * installs a focus listener that, 100 ms after each change, tints the background with the main
 * color when focused, or with the disabled color when unfocused and empty.
 */
package ru.selvavio.common

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputEditText
import ru.selvavio.R

internal class AppTextInputEditText : TextInputEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Wraps the background so DrawableCompat can apply the tint, then sets the wrapped drawable
     * back as the background.
     */
    private fun setStyleForTextForAutoComplete(color: Int) {
        var drawable = DrawableCompat.wrap(background)

        DrawableCompat.setTint(drawable, color)
        background = drawable
    }

    fun init() {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            // Retint the background shortly after the focus change
            Handler().postDelayed({
                this.onFocusChangeListener
                // Losing focus with text present changes nothing, so a filled field keeps its last
                // tint.
                if (hasFocus) {
                    setStyleForTextForAutoComplete(resources.getColor(R.color.main_color))
                } else {
                    if (text == null || text!!.length == 0)
                        setStyleForTextForAutoComplete(resources.getColor(R.color.main_color_disabled))
                }
            }, 100)
        }
    }
}
