/*
 * Reuses the parent fragment's list, receiver and action-bar handling with the no-groups layout,
 * and sends titles to the activity instead of dropping them.
 */
package ru.selvavio.menu

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.selvavio.R
import ru.quaretia.model.SectionItem

open class AppOrderItemsNoGroupFragment : AppOrderItemsFragment() {
    override val viewResId: Int
        get() = R.layout.fragment_menu_no_groups

    override fun setTitle(title: String) =
        {
            activity?.title = title
        }.invoke()

    companion object {

        // No restore flag is put in arguments, so onCreate falls back to true.
        fun newInstance(parentGroup: SectionItem?): Fragment =
            AppOrderItemsNoGroupFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("SECTION_ITEM_KEY", parentGroup)
                }
            }
    }
}
