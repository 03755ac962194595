package ru.brisarex.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space above and below each row: header above the first row instead of top, footer below the
 * last row instead of bottom.
 */
class VerticalSpaceItemDecoration(
    private val header: Int,
    private val top: Int,
    private val footer: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed has NO_POSITION (-1), which is never 0, so it never gets header.
        val position = parent.getChildAdapterPosition(view)
        // A list of one row gets both header and footer.
        outRect.top = if (position == 0) header else top
        outRect.bottom = if (position == state.itemCount - 1) footer else bottom
    }
}
