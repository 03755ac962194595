package ru.selvavio.common

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Yields the hit child at each level, starting from the first child in index order, then descends
 * into it; a level with no hit yields null and ends the sequence.
 */
fun ViewGroup.getChildByCoordsRecursivly(x: Int, y: Int): Sequence<View?> =
sequence {
    val childs = (0 until childCount).map { getChildAt(it) }
    val topmostChild =
        childs.firstOrNull { child ->
            val rect = Rect()
            child.getHitRect(rect)
            rect.contains(x, y)
        }
    yield(topmostChild)
    if (topmostChild is ViewGroup) {
        yieldAll(topmostChild.getChildByCoordsRecursivly(x, y))
    }
}
