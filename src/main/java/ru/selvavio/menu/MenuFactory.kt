/*
 * Connects the shared Factory hooks to this app's concrete screens. Each override only creates or
 * starts the matching App class (order group, order item and item info fragments, the menu item
 * model, the basket activity and the two basket fragments) and passes its arguments through
 * unchanged. Code that calls a Factory therefore receives these classes without referring to them
 * directly.
 */
package ru.selvavio.menu

import android.app.Activity

import androidx.fragment.app.Fragment

import ru.quaretia.Factory
import ru.quaretia.fragments.MenuItemModel
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem

class MenuFactory : Factory() {
    override fun newInstanceOrderGroupsFragment(parentGroup: SectionItem): Fragment {
        return AppOrderGroupsFragment.newInstance(parentGroup)
    }

    override fun newInstanceOrderItemsFragment(parentGroup: SectionItem?): Fragment {
        return AppOrderItemsFragment.newInstance(parentGroup)
    }

    /**
     * isBasket stays nullable here and is passed on as is, unlike the non-null flag taken by
     * newInstanceMenuItemModel.
     */
    override fun newInstanceOrderItemInfoFragment(item: BarMenuItem, isBasket: Boolean?): Fragment {
        return AppOrderItemInfoFragment.newInstance(item = item, isBasket = isBasket)
    }

    override fun newInstanceMenuItemModel(
        item: BarMenuItem,
        isBasket: Boolean,
        sectionItem: SectionItem?
    ): MenuItemModel {
        return AppMenuItemModel(item = item, isBasket = isBasket, sectionItem = sectionItem)
    }

    /**
     * The given activity serves as the launching context for AppBasketActivity's own starter.
     */
    override fun startBasketActivity(activity: Activity) {
        AppBasketActivity.startActivity(activity = activity)
    }

    override fun newInstanceBasketMenuItemsFragment(): Fragment {
        return AppBasketMenuItemsFragment.newInstance()
    }

    override fun newInstanceBasketOptionsItemFragment(): Fragment {
        return AppBasketOptionsItemFragment.newInstance()
    }

}
