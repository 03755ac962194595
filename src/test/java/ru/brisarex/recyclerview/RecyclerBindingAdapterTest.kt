/*
 * Checks that RecyclerBindingAdapter binds fragment_menu_groups_item rows through BR.item and
 * reports clicks. titles lays the list out at a fixed size so that child views exist, then reads
 * each row's name view. The test reorders the list twice with updateList and clicks the "Напитки"
 * row each time. It expects the reported position to be the row's current position, not the one it
 * had when it was first bound.
 */
package ru.brisarex.recyclerview

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.quaretia.BR
import ru.quaretia.R
import ru.quaretia.model.SectionItem

@RunWith(RobolectricTestRunner::class)
class RecyclerBindingAdapterTest {
    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        // With no animator, rows moved by updateList sit in their final place right after layout
        // rather than partway through an animation.
        itemAnimator = null
    }

    private fun titles(): List<String> {
        // The RecyclerView has no window, so nothing lays it out; measuring and laying it out by
        // hand creates the child rows that are read below.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    @Test
    fun bindsItsRowsAndReportsClicksAtTheirCurrentPosition() {
        val clicks = mutableListOf<String>()
        val adapter = RecyclerBindingAdapter(R.layout.fragment_menu_groups_item, BR.item,
            listOf(SectionItem("1", "", "Пицца"), SectionItem("2", "", "Напитки")))
            .setOnItemClickListener(object : RecyclerBindingAdapter.OnItemClickListener<SectionItem> {
                override fun onItemClick(position: Int, item: SectionItem) {
                    clicks += "$position ${item.title}"
                }
            })
        list.adapter = adapter
        assertEquals(listOf("Пицца", "Напитки"), titles())
        list.getChildAt(1).performClick()

        adapter.updateList(listOf(SectionItem("3", "", "Десерты"), SectionItem("1", "", "Пицца"), SectionItem("2", "", "Напитки")))
        assertEquals(listOf("Десерты", "Пицца", "Напитки"), titles())
        list.getChildAt(2).performClick()

        adapter.updateList(listOf(SectionItem("2", "", "Напитки"), SectionItem("3", "", "Десерты"), SectionItem("1", "", "Пицца")))
        assertEquals(listOf("Напитки", "Десерты", "Пицца"), titles())
        list.getChildAt(0).performClick()

        // Every click hit "Напитки": position 1 in the first list, 2 after "Десерты" was put
        // first, and 0 after it was moved to the front.
        assertEquals(listOf("1 Напитки", "2 Напитки", "0 Напитки"), clicks)
    }
}
