package ru.selvavio.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.selvavio.AppPrefs
import ru.selvavio.R
import ru.quaretia.fragments.orders.BasketMenuItemsFragment

/**
 * The basket list in this app's rows, with the button that goes on to checkout while the basket
 * holds anything.
 */
class AppBasketMenuItemsFragment : BasketMenuItemsFragment() {

    override fun getViewResId() = R.layout.fragment_app_basket_menu_items

    override fun getItemResId() = R.layout.fragment_app_basket_menu_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.order_button).setOnClickListener {
            OrderActivity.startActivity(requireContext(), 0.0, AppPrefs.location_id)
        }
        // Sets the button state at once, because the basket may already be loaded or empty.
        refreshInfo()
    }

    override fun refreshInfo() {
        // Disabled while the basket is empty, so checkout cannot start with no items. view is null
        // once the fragment's view is gone.
        view?.findViewById<View>(R.id.order_button)?.isEnabled = mData.isNotEmpty()
    }

    companion object {
        fun newInstance(): Fragment = AppBasketMenuItemsFragment()
    }
}
