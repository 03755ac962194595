package ru.quaretia.fragments.orders

import ru.quaretia.model.BarMenuItem

/**
 * Clicks of the modifiers block of the order item screen: count plus and minus, and add to basket.
 */
interface OrderModsItemClickHandler {
    fun onModsPlusClick(barMenuItem: BarMenuItem)
    fun onModsMinusClick(barMenuItem: BarMenuItem)
    /**
     * Takes no item, so the implementer must hold the current one itself.
     */
    fun onModsAdd()
}
