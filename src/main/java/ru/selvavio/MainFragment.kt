/*
 * Hosts the bottom navigation and swaps one child fragment per tab into fragment_container. A
 * requested tab arrives as a FRAGMENT_KEY string, either in the creation arguments or through
 * refreshArguments. showFragment turns that key into a selectedItemId change, which fires
 * onNavigationItemSelected; that method redraws the custom tab views and replaces the child
 * fragment. The key waits in _showFragment until the view exists and is then applied in
 * onViewStateRestored. Pending arguments in _args are consumed by the next selection, which passes
 * them on only if it is the bonuses tab.
 */
package ru.selvavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.braretro.IBackButtonSupportFragment
import ru.selvavio.api.model.City
import ru.selvavio.bonuses.BonusesFragment
import ru.selvavio.browser.AppActionsBrowserFragment
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.menu.AppOrdersHistoryFragment
import ru.selvavio.menu.MenuFlowFragment

class MainFragment : FlowFragment(), BottomNavigationView.OnNavigationItemSelectedListener,
    IBackButtonSupportFragment {
    /**
     * Pending arguments for the next tab selection; onNavigationItemSelected clears them, so they
     * reach at most one child fragment.
     */
    private var _args: Bundle? = null
    /**
     * Tab key waiting to be applied; set before the view exists, reapplied in onViewStateRestored,
     * and cleared whenever a tab is selected.
     */
    private var _showFragment: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on first creation, so after recreation the pending key is not
        // replayed.
        if (savedInstanceState == null && arguments != null) {
            _showFragment = arguments?.getString(FRAGMENT_KEY, _showFragment)
            _args = arguments
        }
    }

    /**
     * Takes new arguments for an existing instance: stores them for the next selection and
     * switches tab at once when they carry FRAGMENT_KEY. Without that key the arguments still wait
     * in _args until a tab is picked.
     */
    fun refreshArguments(args: Bundle?) {
        _args = args
        if (args != null && args.containsKey(FRAGMENT_KEY))
            showFragment(args.getString(FRAGMENT_KEY))
    }

    /**
     * Setting selectedItemId makes the BottomNavigationView call onNavigationItemSelected, which
     * does the actual swap. Before the view exists these calls are skipped and only _showFragment
     * is kept; an unknown key is stored but selects nothing.
     */
    private fun showFragment(key: String?) {
        _showFragment = key
        if (key != null) {
            when (key) {
                MENU_FRAGMENT_KEY -> view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId =
                    R.id.miMenu
                BONUSES_FRAGMENT_KEY -> view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId =
                    R.id.miBonuses
                STOCK_FRAGMENT_KEY -> view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId =
                    R.id.miStock
                HISTORY_FRAGMENT_KEY -> view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId =
                    R.id.miOrders
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null tint keeps the drawables' own colours instead of a theme tint.
        requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).itemIconTintList =
            null
        // The listener must be set before onViewStateRestored selects a tab, or that first
        // selection would load no fragment.
        requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnNavigationItemSelectedListener(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Redraws the custom item views for whatever item is selected at this point, before any
        // pending key or default changes it.
        setBottomNavigationItemViews(
            requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId
        )
        val showFragment = _showFragment
        if (showFragment != null) {
            showFragment(showFragment)
        } else {
            // With no pending key on a fresh start, the menu tab opens by default; on restore the
            // existing selection and child fragment are kept.
            if (savedInstanceState == null) {
                requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
                    .selectedItemId = R.id.miMenu
            }
        }
    }

    /**
     * Replaces the default content of one bottom item with an inflated custom layout. itemIndex is
     * the position in the menu view, so it must match the menu order; isActive picks both the
     * active layout and activeIconRes.
     */
    private fun setBottomNavigationItemView(
        itemIndex: Int, isActive: Boolean, iconRes: Int, activeIconRes: Int, title: String
    ) {
        // Assumes the menu view is the BottomNavigationView's first child; otherwise the cast
        // throws ClassCastException.
        val bottomNavigationMenuView =
            requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
                .getChildAt(0) as BottomNavigationMenuView
        val itemView = bottomNavigationMenuView.getChildAt(itemIndex) as BottomNavigationItemView

        val inflater = LayoutInflater.from(requireContext())
        val viewId = if (isActive) R.layout.custom_bottom_item_active else R.layout.custom_bottom_item
        val view = inflater.inflate(viewId, bottomNavigationMenuView, false)
        val activeIconId = if (isActive) activeIconRes else iconRes
        view.findViewById<ImageView>(R.id.icon).setImageResource(activeIconId)
        view.findViewById<TextView>(R.id.title).setText(title)

        // Old children are removed first, so repeated redraws do not stack views inside the item.
        itemView.removeAllViews()
        itemView.addView(view)
    }

    /**
     * Positions 0 to 4 map to bonuses, menu, orders, stock and other. For example, itemId ==
     * R.id.miOrders makes only index 2 active, with ic_bar_orders_active; an id that matches none
     * leaves all five inactive.
     */
    private fun setBottomNavigationItemViews(itemId: Int) {
        setBottomNavigationItemView(
            0,
            itemId == R.id.miBonuses,
            R.drawable.ic_bar_bonuses,
            R.drawable.ic_bar_bonuses_active,
            "Бонусы"
        )
        setBottomNavigationItemView(
            1,
            itemId == R.id.miMenu,
            R.drawable.ic_bar_menu,
            R.drawable.ic_bar_menu_active,
            "Меню"
        )
        setBottomNavigationItemView(
            2,
            itemId == R.id.miOrders,
            R.drawable.ic_bar_orders,
            R.drawable.ic_bar_orders_active,
            "Заказы"
        )
        setBottomNavigationItemView(
            3,
            itemId == R.id.miStock,
            R.drawable.ic_bar_stock,
            R.drawable.ic_bar_stock_active,
            "Акции"
        )
        setBottomNavigationItemView(
            4,
            itemId == R.id.miOther,
            R.drawable.ic_bar_other,
            R.drawable.ic_bar_other_active,
            "Ещё"
        )
    }

    /**
     * Runs both for taps and for programmatic selectedItemId changes. Returning true lets the view
     * mark the item selected; an unmatched id loads nothing and returns false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: Fragment? = null
        // A pending key counts as handled once any selection happens, so a later restore does not
        // switch tabs again.
        _showFragment = null
        setBottomNavigationItemViews(item.itemId)
        val httpParams = AppPrefs.getHttpParams()
        val city: City? = CitiesRepository.instance.citySubject.value
        val endpoint = city?.endpoint
        // Arguments are taken and cleared before the branch, so they are consumed even when the
        // chosen tab does not use them.
        val args = _args
        _args = null
        when (item.itemId) {
            R.id.miBonuses -> { // "Бонусы"
                fragment = BonusesFragment.createInstance(args)
            }
            R.id.miMenu -> { // "Меню"
                fragment = MenuFlowFragment.newInstance()
            }
            R.id.miOrders -> { // "Заказы"
                fragment = AppOrdersHistoryFragment()
            }
            R.id.miStock -> { // "Акции"
                // The URL is the current city's endpoint, then frames/stock.php, then the query
                // from AppPrefs.getHttpParams(); the city is read from citySubject at selection
                // time.
                fragment = AppActionsBrowserFragment.newInstance(
                    "Акции", endpoint + "frames/stock.php?$httpParams"
                )
            }
            R.id.miOther -> { // "Ещё"
                fragment = OthersFlowFragment()
            }
        }
        if (fragment != null) {
            val ft = childFragmentManager.beginTransaction()
            // The replace is committed without addToBackStack, so switching tabs adds no entries
            // for FlowFragment's back handling to pop.
            ft.replace(R.id.fragment_container, fragment)
            ft.commit()
            return true
        }
        return false
    }

    companion object {
        const val BONUSES_FRAGMENT_KEY = "BONUSES_FRAGMENT_KEY"
        const val MENU_FRAGMENT_KEY = "MENU_FRAGMENT_KEY"
        const val STOCK_FRAGMENT_KEY = "STOCK_FRAGMENT_KEY"
        const val HISTORY_FRAGMENT_KEY = "HISTORY_FRAGMENT_KEY"

        /**
         * Arguments key whose string value names the tab to open, one of the four keys above;
         * there is no key for the other tab.
         */
        const val FRAGMENT_KEY = "FRAGMENT_KEY"
    }
}
