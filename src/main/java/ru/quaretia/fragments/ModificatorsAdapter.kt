/*
 * A spinner-style adapter over a fixed list of BarMenuItem options. Both the closed view and the
 * drop-down rows show the item's weight in android.R.id.text1. Each uses its own layout and a
 * tag-stored holder for recycled rows. Item ids and getPosition both rely on externalId.
 */
package ru.quaretia.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.quaretia.model.BarMenuItem

class ModificatorsAdapter(
    val context: Context,
    private val modificators: List<BarMenuItem>,
    val viewResId: Int,
    private val dropDownViewResId: Int
) : BaseAdapter() {
    /**
     * Created once in init from the given context and reused for every inflated row.
     */
    var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return modificators.size
    }

    override fun getItem(i: Int): BarMenuItem {
        return modificators[i]
    }

    override fun getItemId(i: Int): Long {
        // Requires a non-null externalId; the !! throws otherwise.
        return modificators[i].externalId!!.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var rowview = convertView
        val holder: ViewHolder

        // A holder is created and tagged only on a fresh inflate, and recycled rows read it back
        // from the tag. The layout must therefore contain a TextView with id text1.
        if (null == rowview) {
            rowview = inflater.inflate(viewResId, viewGroup, false)
            holder = ViewHolder()
            holder.text1 = rowview!!.findViewById<View>(android.R.id.text1) as TextView
            rowview.tag = holder
        } else {
            holder = rowview.tag as ViewHolder
        }

        holder.text1!!.text = getItem(position).weight

        return rowview
    }

    /**
     * Mirrors getView but inflates dropDownViewResId for the open list.
     */
    override fun getDropDownView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        var rowview = convertView
        val holder: ViewHolder

        if (null == rowview) {
            rowview = inflater.inflate(dropDownViewResId, viewGroup, false)
            holder = ViewHolder()
            holder.text1 = rowview!!.findViewById<View>(android.R.id.text1) as TextView
            rowview.tag = holder
        } else {
            holder = rowview.tag as ViewHolder
        }

        holder.text1!!.text = getItem(position).weight

        return rowview
    }

    inner class ViewHolder {
        var text1: TextView? = null
    }

    /**
     * Linear scan by externalId that returns the first match. For ids [5, 7], a value with id 7
     * gives 1; no match gives -1.
     */
    fun getPosition(newSelectedValue: BarMenuItem): Int {
        var i = 0
        for (item in modificators) {
            if (item.externalId == newSelectedValue.externalId) {
                return i
            }
            i++
        }

        return -1
    }
}
