/*
 * Hosts the menu flow inside a child fragment container. On first creation it places a
 * TopMenuFragment for the goods section into fragment_container. On every creation it makes sure a
 * view-less basket options fragment is attached under a fixed tag. It also sets the activity's
 * action bar to this fragment's toolbar on each resume.
 */
package ru.selvavio.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import ru.brisarex.findFragmentByTagRecursive
import ru.braretro.BaseFragment
import ru.selvavio.FlowFragment
import ru.selvavio.R
import ru.quaretia.MENU
import ru.quaretia.model.SectionItem

class MenuFlowFragment : FlowFragment() {

    companion object {

        fun newInstance(): MenuFlowFragment {
            return MenuFlowFragment()
        }
    }


    private fun restoreState() {
        val appToolbar: Toolbar? = view?.findViewById(R.id.app_toolbar)
        (activity as AppCompatActivity).setSupportActionBar(appToolbar)
    }

    override fun onResume() {
        super.onResume()
        restoreState()
    }


    /**
     * The basket fragment is checked on every creation, including after restore, while the top
     * menu is added only when there is no saved state, because a recreated child fragment manager
     * restores the fragment it already held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBasketMenuFragment()
        if (savedInstanceState == null) {
            val fragment: BaseFragment = TopMenuFragment.newInstance(
                SectionItem("1", "goods", "Товары")
            )
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_flow, container, false)
    }

    /**
     * Searches this fragment and its children for the tag before adding, so recreation does not
     * attach a second copy. The fragment is added without a container, and the transaction is
     * committed even when nothing was added.
     */
    private fun addBasketMenuFragment() {
        val transaction = childFragmentManager.beginTransaction()

        var fragment = findFragmentByTagRecursive(
            parentFragment = this,
            tag = "BasketOptionsItemFragment"
        )
        if (fragment == null) {
            fragment = MENU.factory.newInstanceBasketOptionsItemFragment()
            transaction.add(fragment, "BasketOptionsItemFragment")
        }
        transaction.commit()
    }
}
