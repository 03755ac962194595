/*
 * Central place that opens the menu, gallery, order and basket screens and builds their fragments,
 * so callers never name the concrete classes. Each method just delegates to the matching
 * activity's startActivity or the fragment's newInstance. MENU holds one instance, set in
 * MENU.init, and activities reach fragments through MENU.factory. The open members can be
 * overridden by a subclass passed to MENU.init to swap individual screens, while the final ones
 * always produce the classes named here.
 */
package ru.quaretia

import android.app.Activity
import androidx.fragment.app.Fragment
import ru.quaretia.common.findSectionById
import ru.quaretia.fragments.MenuGroupsFragment
import ru.quaretia.fragments.MenuItemInfoFragment
import ru.quaretia.fragments.MenuItemModel
import ru.quaretia.fragments.MenuItemsFragment
import ru.quaretia.fragments.gallery.GalleryGroupsFragment
import ru.quaretia.fragments.gallery.GalleryItemsFragment
import ru.quaretia.fragments.orders.BasketMenuItemsFragment
import ru.quaretia.fragments.orders.BasketOptionsItemFragment
import ru.quaretia.fragments.orders.OrderGroupsFragment
import ru.quaretia.fragments.orders.OrderItemInfoFragment
import ru.quaretia.fragments.orders.OrderItemsFragment
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

/**
 * Open with an empty constructor, so a subclass can replace single screens and still inherit the
 * rest.
 */
open class Factory() {
     open fun startBasketActivity(activity: Activity) = BasketActivity.startActivity(activity)

     fun startGalleryGroupsActivity(activity: Activity, sectionItem: SectionItem) =  GalleryGroupsActivity.startActivity(activity, sectionItem)

     fun startGalleryItemsActivity(activity: Activity, sectionItem: SectionItem) =  GalleryItemsActivity.startActivity(activity, sectionItem)

     fun startOrderGroupsActivity(activity: Activity, sectionItem: SectionItem) = OrderGroupsActivity.startActivity(activity, sectionItem)

     /**
      * isBasket is nullable here and passed through unchanged, while newInstanceMenuItemModel
      * needs a non-null value.
      */
     open fun startOrderItemInfoActivity(activity: Activity, startIndex: Int, items: List<BarMenuItem>, isBasket: Boolean?) = OrderItemInfoActivity.startActivity(activity, startIndex, items, isBasket)

     fun startOrderItemsActivity(activity: Activity, sectionItem: SectionItem) = OrderItemsActivity.startActivity(activity, sectionItem)

     fun startMenuItemsActivity(activity: Activity, sectionItem: SectionItem) = MenuItemsActivity.startActivity(activity, sectionItem)

     fun startMenuItemInfoActivity(activity: Activity, title: String, startIndex: Int, items: List<BarMenuItem>, isBasket: Boolean?) = MenuItemInfoActivity.startActivity(activity, title, startIndex, items, isBasket)

     /**
      * Has an empty body, so calling it opens nothing.
      */
     fun startOrderActivity(activity: Activity) {
    }

     open fun newInstanceOrderGroupsFragment(parentGroup: SectionItem): Fragment = OrderGroupsFragment.newInstance(parentGroup)

     open fun newInstanceOrderItemsFragment(parentGroup: SectionItem?): Fragment = OrderItemsFragment.newInstance(parentGroup)

     open fun newInstanceOrderItemInfoFragment(item: BarMenuItem, isBasket: Boolean?): Fragment = OrderItemInfoFragment.newInstance(item, isBasket)

     fun newInstanceMenuItemInfoFragment(item: BarMenuItem, isBasket: Boolean?): Fragment = MenuItemInfoFragment.newInstance(item, isBasket)

     open fun newInstanceBasketOptionsItemFragment(): Fragment = BasketOptionsItemFragment.newInstance()

     open fun newInstanceBasketMenuItemsFragment(): Fragment = BasketMenuItemsFragment.newInstance()

     fun newInstanceMenuItemsFragment(sectionItem: SectionItem): Fragment = MenuItemsFragment.newInstance(sectionItem)

     fun newInstanceGalleryItemsFragment(sectionItem: SectionItem): Fragment = GalleryItemsFragment.newInstance(sectionItem)

     fun newInstanceGalleryGroupsFragment(sectionItem: SectionItem): Fragment = GalleryGroupsFragment.newInstance(sectionItem)

     fun newInstanceMenuGroupsFragment(parentGroup: SectionItem): Fragment = MenuGroupsFragment.newInstance(parentGroup)

     /**
      * When no section is passed, the default looks up the item's sectionId in ApiService.menuData
      * at call time; if that data is not loaded yet the model gets a null section.
      */
     open fun newInstanceMenuItemModel(item: BarMenuItem, isBasket: Boolean,
                    sectionItem: SectionItem? = ApiService.menuData?.findSectionById(item.sectionId)): MenuItemModel = MenuItemModel(item, isBasket, sectionItem)
}
