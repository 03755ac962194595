/*
 * Gallery variant of the menu-items list. It supplies its own row layout, and on a tap it opens
 * the item info screen, passing a title path, the tapped item's position and the whole list.
 */
package ru.quaretia.fragments.gallery

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.fragments.MenuItemsFragment
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem

class GalleryItemsFragment : MenuItemsFragment() {

    override fun getItemResId(): Int {
        return R.layout.fragment_gallery_items_item
    }


    override fun onClick(item: BarMenuItem) {
        // Builds the path from the section's titlesPath and title. For example, titlesPath
        // "Drinks" and title "Wine" give "Drinks/Wine". An empty or null titlesPath leaves just
        // "Wine". mSectionItem!! throws if no section is set.
        var prefix = mSectionItem!!.title
        if (!TextUtils.isEmpty(mSectionItem!!.titlesPath)) {
            prefix = mSectionItem!!.titlesPath + "/" + prefix
        }
        // indexOf returns -1 when the item is not in mData.
        MENU.factory.startMenuItemInfoActivity(activity!!, prefix, mData.indexOf(item), mData, false)
    }

    companion object {

        fun newInstance(parentGroup: SectionItem): Fragment {
            val instance = GalleryItemsFragment()
            val args = Bundle()
            // The section is stored under "SECTION_ITEM_KEY".
            args.putSerializable("SECTION_ITEM_KEY", parentGroup)
            instance.arguments = args
            return instance
        }

    }

}
