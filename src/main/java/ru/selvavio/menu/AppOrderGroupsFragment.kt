/*
 * A group-list screen that shows the owner group's title and a back arrow each time it resumes.
 * newInstance passes the parent group in the arguments under "GROUP_KEY".
 */
package ru.selvavio.menu

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.selvavio.R
import ru.quaretia.fragments.orders.OrderGroupsFragment
import ru.quaretia.model.SectionItem

open class AppOrderGroupsFragment: OrderGroupsFragment() {
    private fun restoreState() {
        setSupportActionBarText(ownerGroup?.title)
        setSupportActionIcon(null)

        val supportActionBar = supportActionBar
        supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    override fun onResume() {
        super.onResume()
        restoreState()
    }

    companion object {
        fun newInstance(parentGroup: SectionItem?): Fragment {
            val args = Bundle()
            // With a null parent the bundle stays empty and no group key is written.
            parentGroup?.apply {
                args.putSerializable("GROUP_KEY", this)
            }
            val fragment = AppOrderGroupsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
