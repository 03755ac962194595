/*
 * Single-method callback interface that receives the BarMenuItem passed to onFavoriteClick.
 */
package ru.quaretia.fragments

import ru.quaretia.model.BarMenuItem

interface ItemClickHandler {
    fun onFavoriteClick(barMenuItem: BarMenuItem)
}
