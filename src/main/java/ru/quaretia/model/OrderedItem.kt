/*
 * BarMenuItem saved with an order, linked to its order row by orderHistoryItemDbId.
 */
package ru.quaretia.model

import ru.quaretia.common.fromJson
import ru.quaretia.common.toJson

class OrderedItem : BarMenuItem() {

    var orderHistoryItemDbId: Long? = null

    companion object {
        const val TABLE_NAME = "OrderedItem"

        fun createFromItem(item: BarMenuItem): OrderedItem {
            // A JSON round trip copies the fields; dbId is cleared on the copy.
            return fromJson(OrderedItem::class.java, toJson(item))!!.apply { dbId = null }
        }
    }
}
