package ru.selvavio.menu

import android.view.Menu
import android.view.MenuInflater

import ru.quaretia.fragments.orders.BasketOptionsItemFragment
import ru.quaretia.model.BarMenuItem

/**
 * Basket options item that starts hidden when the menu is created and becomes visible only when
 * refreshInfo receives a non-empty item list.
 */
class AppBasketOptionsItemFragment : BasketOptionsItemFragment() {
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menuItem?.isVisible = false
    }

    override fun refreshInfo(items: List<BarMenuItem>) {
        super.refreshInfo(items)

        // Re-evaluated on each refresh, so the item hides again once the list becomes empty.
        menuItem?.isVisible = items.isNotEmpty()
    }

    companion object {
        fun newInstance(): BasketOptionsItemFragment {
            return AppBasketOptionsItemFragment()
        }
    }
}
