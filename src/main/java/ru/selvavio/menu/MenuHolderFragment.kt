/*
 * Shows one group as tabs, one page per sub-group. onCreate reads the group from the arguments.
 * onViewCreated puts a state pager adapter over group.sections, with an AppOrderItemsFragment per
 * page, and links the tab bar to the pager. onResume sets the action bar title and back arrow each
 * time the fragment resumes, so returning from another screen restores them.
 */
package ru.selvavio.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.AppTabLayout
import ru.braretro.BaseFragment
import ru.selvavio.R
import ru.quaretia.model.SectionItem

/**
 * A group with several sub-groups: one tab each, and each page lists that sub-group's items. The
 * pages leave the action bar to this fragment, which shows the group's title.
 */
class MenuHolderFragment : BaseFragment() {

    private lateinit var group: SectionItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-null cast: a missing argument throws here. newInstance always supplies one.
        group = arguments?.getSerializable(GROUP_KEY) as SectionItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_menu_holder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        // childFragmentManager makes the pages belong to this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the state
        // adapter keeps the state of pages it removes.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = group.sections.size
            // The page count and titles come from the same group.sections list, so page and tab
            // positions match.
            override fun getItem(position: Int): Fragment = AppOrderItemsFragment.newInstance(group.sections[position], false)
            override fun getPageTitle(position: Int) = group.sections[position].title
        }
        view.findViewById<AppTabLayout>(R.id.tabs).setupWithViewPager(pager)
    }

    override fun onResume() {
        super.onResume()
        setSupportActionBarText(group.title)
        // Clears the action bar icon and shows the back arrow in its place.
        setSupportActionIcon(null)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    companion object {
        private const val GROUP_KEY = "GROUP_KEY"

        fun newInstance(item: SectionItem): Fragment = MenuHolderFragment().apply {
            arguments = Bundle().apply { putSerializable(GROUP_KEY, item) }
        }
    }
}
