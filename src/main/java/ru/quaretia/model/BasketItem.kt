/*
 * Basket copy of a menu item, created by a JSON round trip of its fields.
 */
package ru.quaretia.model

import ru.quaretia.common.fromJson
import ru.quaretia.common.toJson

open class BasketItem : BarMenuItem() {

    companion object {
        const val TABLE_NAME = "basket"

        fun createFromItem(item: BarMenuItem) = fromJson(BasketItem::class.java, toJson(item))
    }
}
