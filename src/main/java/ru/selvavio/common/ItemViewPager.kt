package ru.selvavio.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for zoomable photos: a pinch's second finger can leave the pager's pointer index
 * invalid, and that touch is then left to the photo instead of failing.
 */
class ItemViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
}

/**
 * Yields the hit child at each level, starting from the first child in index order, then descends
 * into it with the point in its own coordinates; a level with no hit yields null and ends the
 * sequence.
 */
fun ViewGroup.getChildByCoordsRecursively(x: Int, y: Int): Sequence<View?> =
sequence {
    val children = (0 until childCount).map { getChildAt(it) }
    val topmostChild =
        children.firstOrNull { child ->
            val rect = Rect()
            child.getHitRect(rect)
            rect.contains(x, y)
        }
    yield(topmostChild)
    if (topmostChild is ViewGroup) {
        yieldAll(topmostChild.getChildByCoordsRecursively(x - topmostChild.left + topmostChild.scrollX, y - topmostChild.top + topmostChild.scrollY))
    }
}
