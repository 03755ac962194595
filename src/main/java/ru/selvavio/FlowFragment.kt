/*
 * Gives nested-navigation fragments back handling: a back press first pops the child back stack,
 * otherwise offers it to each visible child that supports back handling, and returns false when
 * nothing consumed it.
 */
package ru.selvavio

import androidx.fragment.app.Fragment
import ru.braretro.IBackButtonSupportFragment

open class FlowFragment : Fragment(), IBackButtonSupportFragment {
    override fun onBackPressed(): Boolean {
        return if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            for (f in childFragmentManager.getFragments()) {
                if (f.isVisible && f is IBackButtonSupportFragment && f.onBackPressed()) {
                    return true
                }
            }
            false
        }
    }
}
