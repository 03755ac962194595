/*
 * Gallery variant of the menu-groups screen. It overrides two hooks of the base class: one builds
 * a deeper group level as another instance of this class for the chosen section, and the other
 * passes that section to the app factory to start the gallery items activity.
 */
package ru.quaretia.fragments.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.quaretia.MENU
import ru.quaretia.fragments.MenuGroupsFragment
import ru.quaretia.model.SectionItem

class GalleryGroupsFragment : MenuGroupsFragment() {

    override fun newMenuGroupsFragmentInstance(item: SectionItem): Fragment {
        return newInstance(item)
    }

    override fun startMenuItemsActivity(item: SectionItem) {
        // activity!! throws if the fragment is not attached when this runs.
        MENU.factory.startGalleryItemsActivity(activity!!, item)
    }

    companion object {

        @Suppress("MemberVisibilityCanPrivate")
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = GalleryGroupsFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(parentGroup: SectionItem): Fragment {
            val args = Bundle()
            // The parent group is stored in the arguments under "GROUP_KEY". The no-argument
            // newInstance leaves this key out and attaches an empty Bundle.
            args.putSerializable("GROUP_KEY", parentGroup)
            val fragment = GalleryGroupsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
