/*
 * Callbacks for a menu item row: a tap, minus, plus and a modifier pick.
 */
package ru.selvavio.menu

import ru.quaretia.model.BarMenuItem

interface AppItemClickHandler {
    fun onClick(item: BarMenuItem)
    fun onMinusClick(item: BarMenuItem)
    fun onModificatorSelectClick(item: BarMenuItem)
    fun onPlusClick(item: BarMenuItem)
}
