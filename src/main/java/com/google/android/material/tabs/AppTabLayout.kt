/*
 * Sizes the tabs of a scrollable TabLayout to their titles. Whenever tabs are built from a
 * ViewPager or its adapter, each tab gets an inflated TextView as its custom view, and measuring
 * that view records its width into the shared totals and the per-tab list. On construction and
 * after every measure pass, those totals and the view's width set minimum and maximum tab widths.
 * These are written by reflection into TabLayout's private width fields.
 */
package com.google.android.material.tabs

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import ru.brisarex.WindowUtils
import ru.brisarex.ceil
import ru.brisarex.dip2px
import ru.selvavio.App
import ru.selvavio.R

class AppTabLayout : TabLayout {

    /**
     * Sum of all measured title widths, compared with the available width to choose between
     * title-based and even-share sizing.
     */
    private var mFullTextViewWidth = 0.0
    private var mMaxTextViewWidth = 0.0
    private var mMinTextViewWidth = 0.0
    private var mTypeface: Typeface? = null
    /**
     * Measured title widths in tab order, cleared and refilled on each rebuild.
     */
    private val mSizes: MutableList<Int> = ArrayList()

    constructor(context: Context) : super(context) {
        tabMode = MODE_SCROLLABLE
        setTabMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        tabMode = MODE_SCROLLABLE
        setTabMinWidth()
    }

    /**
     * This constructor only sets the mode; tab widths are first written on the next onMeasure.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        tabMode = MODE_SCROLLABLE
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        // super runs first so the tabs exist before custom views are attached to them.
        super.setupWithViewPager(viewPager)
        setupTabs()
    }

    /**
     * Returns the cached typeface, building it from the asset named by app_font on first use; if
     * that name is empty nothing is cached and null is returned.
     */
    private fun getTypeFace(): Typeface? {
        if (mTypeface != null) {
            return mTypeface
        }
        var fontName: String? = context.getString(R.string.app_font)
        if (TextUtils.isEmpty(fontName)) {
            fontName = context.getString(R.string.app_font)
        }
        if (!TextUtils.isEmpty(fontName)) {
            mTypeface = Typeface.createFromAsset(App.instance.assets, fontName)
        }
        return mTypeface
    }

    private fun setupTabs() {
        mFullTextViewWidth = 0.0
        mSizes.clear()
        // Starts at Int.MAX_VALUE so the first measured width always becomes the minimum.
        mMinTextViewWidth = Int.MAX_VALUE.toDouble()
        val count = tabCount
        if (count > 0) {
            var i = 0
            // The body runs exactly count times: for count 3, i takes 0, 1 and 2, and the check 2
            // < 2 ends the loop.
            do {
                // getTabView also records this tab's width in the totals as a side effect.
                getTabAt(i)?.setCustomView(getTabView(i))
            } while (i++ < count - 1)
        }
    }

    private fun calcMinMaxValues() {
        mFullTextViewWidth = 0.0
        mSizes.clear()
        mMinTextViewWidth = Int.MAX_VALUE.toDouble()
        val count = tabCount
        if (count > 0) {
            var i = 0
            do {
                // Measures titles only, updating the totals without replacing any custom view.
                getTabView(i)
            } while (i++ < count - 1)
        }
    }

    private fun getTabView(tabIndex: Int): View {
        // Throws if tabIndex is not below tabCount.
        val tab = getTabAt(tabIndex)!!
        val title = tab.text
        // The layout's root must be a TextView or this cast throws.
        val view: TextView = LayoutInflater.from(context).inflate(R.layout.sub_section_item, null) as TextView
        view.text = title
        // Measured unbounded, so the width is the title's own.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = view.measuredWidth
        mSizes.add(w)
        val wf = w.toDouble()
        mMaxTextViewWidth = Math.max(wf, mMaxTextViewWidth)
        mMinTextViewWidth = Math.min(wf, mMinTextViewWidth)
        mFullTextViewWidth += wf
        return view
    }

    override fun populateFromPagerAdapter() {
        super.populateFromPagerAdapter()
        setupTabs()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure has already run, so the widths written here are read by TabLayout when
        // it measures again.
        setTabMinWidth()
    }

    private fun setTabMinWidth() {
        try {
            // With no tabs the width is split as if there were two.
            val count = if (tabCount == 0) 2 else tabCount
            var screenWidth = measuredWidth
            // Before the first layout pass measuredWidth is 0, so the window width is used
            // instead.
            if (screenWidth == 0) {
                screenWidth = WindowUtils.getWindowWidth(App.instance)
            }
            var tabWidth = (screenWidth / count.toFloat()).toDouble()
            val minTabWidth: Double
            // Titles overflow the width, so tabs range from the narrowest to the widest title and
            // the row scrolls.
            if (mFullTextViewWidth > screenWidth) {
                tabWidth = mMaxTextViewWidth
                minTabWidth = mMinTextViewWidth
            } else {
                // Otherwise every tab gets an even share used as both bounds, e.g. width 1080 with
                // titles 200, 300 and 250 (sum 750) gives 360 each.
                if (mMaxTextViewWidth * count.toDouble() < screenWidth) {
                    tabWidth = (screenWidth.toDouble() / count)
                }
                minTabWidth = tabWidth
            }
            var emptySpace = 0
            try {
                // On failure no field is written and the layout keeps its current widths.
                emptySpace = 6.dip2px(context)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // The padding widens only the maximum, never the minimum.
            tabWidth += emptySpace.toDouble()
            // Each name is set on its own; a name TabLayout does not declare is logged and skipped
            // without stopping the rest.
            setFieldValue("mTabMinWidth", minTabWidth.ceil().toInt())
            setFieldValue("mMinTabsWidth", minTabWidth.ceil().toInt())
            setFieldValue("mRequestedTabMinWidth", minTabWidth.ceil().toInt())
            setFieldValue("mScrollableTabMinWidth", minTabWidth.ceil().toInt())
            setFieldValue("mTabMaxWidth", tabWidth.ceil().toInt())
            setFieldValue("mMaxTabsWidth", tabWidth.ceil().toInt())
            setFieldValue("mRequestedTabMaxWidth", tabWidth.ceil().toInt())
            setFieldValue("mScrollableTabMaxWidth", tabWidth.ceil().toInt())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFieldValue(fieldName: String, fieldValue: Int) {
        try {
            // getDeclaredField looks only at TabLayout itself, not at its superclasses.
            val field = TabLayout::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            // A value that cannot be stored in the field throws and is logged the same way as a
            // missing field.
            field[this] = fieldValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
