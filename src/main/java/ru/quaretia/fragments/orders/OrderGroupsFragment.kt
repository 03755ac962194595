/*
 * Reuses MenuGroupsFragment's group navigation by overriding its three factory hooks, so nested
 * groups, item screens and item fragments all come from the MENU.factory order builders.
 */
package ru.quaretia.fragments.orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.quaretia.MENU
import ru.quaretia.fragments.MenuGroupsFragment
import ru.quaretia.model.SectionItem

open class OrderGroupsFragment : MenuGroupsFragment() {
    override fun newMenuGroupsFragmentInstance(item: SectionItem): Fragment {
        return MENU.factory.newInstanceOrderGroupsFragment(item)
    }

    override fun startMenuItemsActivity(item: SectionItem) {
        MENU.factory.startOrderItemsActivity(activity!!, item)
    }

    override fun newMenuItemsFragmentInstance(parentGroup: SectionItem): Fragment {
        return MENU.factory.newInstanceOrderItemsFragment(parentGroup)
    }

    companion object {
        fun newInstance(parentGroup: SectionItem?): Fragment {
            val args = Bundle()
            // A null parentGroup leaves GROUP_KEY absent from the arguments; a present group is
            // stored as Serializable.
            if (parentGroup != null) args.putSerializable("GROUP_KEY", parentGroup)
            val fragment = OrderGroupsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
