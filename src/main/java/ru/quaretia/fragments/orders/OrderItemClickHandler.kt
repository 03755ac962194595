/*
 * Adds minus and plus click callbacks, each given the clicked BarMenuItem, to ItemClickHandler.
 */
package ru.quaretia.fragments.orders

import ru.quaretia.fragments.ItemClickHandler
import ru.quaretia.model.BarMenuItem

interface OrderItemClickHandler : ItemClickHandler {
    fun onMinusClick(barMenuItem: BarMenuItem)
    fun onPlusClick(barMenuItem: BarMenuItem)
}
