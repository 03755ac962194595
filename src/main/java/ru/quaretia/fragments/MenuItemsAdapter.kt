/*
 * Wraps each menu item in a MenuItemModel from the MENU factory, all sharing one section and
 * basket flag, and binds each to holderLayout as its model.
 */
package ru.quaretia.fragments

import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.quaretia.BR
import ru.quaretia.MENU
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem

open class MenuItemsAdapter(holderLayout: Int, items: List<BarMenuItem>, section: SectionItem, isBasket: Boolean) :
    RecyclerBindingAdapter<MenuItemModel>(holderLayout, BR.model,
        items.map {
            MENU.factory.newInstanceMenuItemModel(it, isBasket, section)
        }
    )
