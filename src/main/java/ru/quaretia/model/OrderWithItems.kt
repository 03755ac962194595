/*
 * Pairs an order-history entry with its items; both must be set before use.
 */
package ru.quaretia.model

import java.io.Serializable

class OrderWithItems : Serializable {
    lateinit var order: OrderHistoryItem
    lateinit var items: List<OrderedItem>
}
