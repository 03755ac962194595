/*
 * Plus and minus callbacks, each receiving the ModItem they act on.
 */
package ru.quaretia.model

interface OnDefaultModsClickListener {
    fun onPlus(modItem: ModItem)
    fun onMinus(modItem: ModItem)
}
