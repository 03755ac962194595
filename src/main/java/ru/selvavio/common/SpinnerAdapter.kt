/*
 * Adapter that backs a spinner with a list, optionally topped by a non-selectable header row
 * showing the header text in its own layouts. The header is a null slot put in front of the items,
 * so positions, getItem and getPosition all count it. getItemViewType marks that slot
 * TYPE_NOTHING, and this choice drives isEnabled, the item id and which layout is inflated. Both
 * view methods inflate or reuse a row, keep a ViewHolder in its tag and fill text1.
 */
package ru.selvavio.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * Simple generic adapter for the spinner control.
 */
class SpinnerAdapter<T> constructor(context: Context,
                                    private val header: String?,
                                    items: List<T>,
                                    @LayoutRes private val viewResId: Int,
                                    @LayoutRes private val dropDownViewResId: Int,
                                    @LayoutRes private val nothingViewResId: Int,
                                    @LayoutRes private val nothingDropDownViewResId: Int,
                                    private val itemFormat: String? = null
) : BaseAdapter() {

    companion object {

        private const val TYPE_NOTHING = 0
        private const val TYPE_ITEM = 1
    }

    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This is a getter on header rather than a stored field, so the items initializer below can
     * read it safely.
     */
    private val hasHeader: Boolean get() = header != null

    /**
     * The header slot is added only for a non-empty list: with a header and items [a, b] the count
     * is 3 and a sits at position 1, while an empty list gives a count of 0.
     */
    private val items = if (items.isNotEmpty() && hasHeader) listOf(null) + items else items


    private fun isHeader(position: Int): Boolean =
            getItemViewType(position) == TYPE_NOTHING

    override fun areAllItemsEnabled(): Boolean = false

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T? =
            items[position]

    /**
     * The header gets -1 and a null item gets 0, while other items use their hashCode, so equal
     * items share an id.
     */
    override fun getItemId(position: Int): Long =
            if (isHeader(position)) -1
            else items[position]?.hashCode()?.toLong() ?: 0

    override fun isEnabled(position: Int): Boolean = !isHeader(position)

    /**
     * Only position 0 with a header is TYPE_NOTHING: header plus [a, b] gives NOTHING, ITEM, ITEM.
     */
    override fun getItemViewType(position: Int): Int =
            if (hasHeader && position == 0) TYPE_NOTHING else TYPE_ITEM

    private fun getViewResId(position: Int): Int =
            when (isHeader(position)) {
                true -> nothingViewResId
                false -> viewResId
            }

    private fun getDropDownViewResId(position: Int): Int =
            when (isHeader(position)) {
                true -> nothingDropDownViewResId
                false -> dropDownViewResId
            }

    /**
     * Matches by equals through indexOf, so the result already includes the header offset, and it
     * is -1 when the item is absent.
     */
    fun getPosition(item: T): Int = items.indexOf(item)

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        val isHeader = isHeader(position)

        // A recycled row is reused together with the ViewHolder stored in its tag.
        if (convertView == null) {
            view = inflater.inflate(getViewResId(position), viewGroup, false)
            holder = ViewHolder()
            holder.text1 = view.findViewById(android.R.id.text1)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.text1?.text = when {
            isHeader -> header
            // itemFormat gets the item as its only argument, so "%s kg" with 5 gives "5 kg".
            itemFormat == null -> getItem(position).toString()
            else -> String.format(itemFormat, getItem(position))
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        val isHeader = isHeader(position)

        // The drop-down list recycles rows as one type, so a row of the other kind is not reused.
        if (convertView == null || (convertView.tag as ViewHolder).header != isHeader) {
            view = inflater.inflate(getDropDownViewResId(position), viewGroup, false)
            holder = ViewHolder()
            holder.header = isHeader
            holder.text1 = view.findViewById(android.R.id.text1)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // Drop-down rows ignore itemFormat and always show toString.
        holder.text1?.text = if (isHeader) header else getItem(position).toString()

        return view
    }

    /**
     * Holds the text1 view found once at inflation and, for drop-down rows, whether the row was
     * built as the header.
     */
    class ViewHolder {
        var text1: TextView? = null
        var header = false
    }
}
