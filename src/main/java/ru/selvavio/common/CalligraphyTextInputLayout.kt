package ru.selvavio.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import io.github.inflationx.calligraphy3.TypefaceUtils
import ru.selvavio.R

/**
 * Fixes applying hintTextAppearance attribute that includes fontPath
 * attribute with Calligraphy library.
 */
class CalligraphyTextInputLayout : TextInputLayout {

    private var fontPath: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setFontPath(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setFontPath(attrs)
    }

    /**
     * Reads the font path once at construction; with the single-argument constructor no attributes
     * exist and fontPath stays null.
     */
    private fun setFontPath(attrs: AttributeSet) {
        fontPath = pullHintFontPathFromTextAppearance(
                context,
                attrs,
                R.attr.fontPath)
    }

    /**
     * Each TextView child, normally the edit text, makes the layout reload the typeface, so the
     * hint uses the font from hintTextAppearance.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is TextView) {
            // With a null or missing fontPath the loaded typeface may be null; let still assigns
            // it, so no null check happens here.
            val typeface = TypefaceUtils.load(resources.assets, fontPath)
            typeface.let { this.typeface = it }
        }
    }

    companion object {

        /**
         * Pulls font path from textAppearance xml attribute.
         *
         * @param context the Context
         * @param attrs the AttributeSet
         * @param attributeId the attribute id to use
         * @return null or an empty string if one was not found
         */
        internal fun pullHintFontPathFromTextAppearance(
                context: Context,
                attrs: AttributeSet?,
                attributeId: Int): String? {
            // Two lookups: first the hintTextAppearance style resource id, then the requested
            // attribute inside that style.
            var ta: TypedArray?
            var textAppearanceId = -1

            // A -1 attribute id or absent attributes skip both lookups and return null.
            if (attributeId != -1 && attrs != null) {
                // loads the resource id of TextAppearance under R.attr.hintTextAppearance
                ta = context.obtainStyledAttributes(
                        attrs,
                        intArrayOf(R.attr.hintTextAppearance))

                // Any failure reading the style id returns null; the finally block still recycles
                // the TypedArray, which must not be used after recycling.
                try {
                    if (ta != null) {
                        textAppearanceId = ta.getResourceId(0, -1)
                    }
                } catch (e: Exception) {
                    return null
                } finally {
                    if (ta != null) {
                        ta.recycle()
                    }
                }

                // load the font path attribute from textAppearance
                ta = context.obtainStyledAttributes(
                        textAppearanceId,
                        intArrayOf(attributeId))

                try {
                    if (ta != null) {
                        return ta.getString(0)
                    }
                } catch (e: Exception) {
                    return null
                } finally {
                    if (ta != null) {
                        ta.recycle()
                    }
                }
            }

            return null
        }
    }
}
