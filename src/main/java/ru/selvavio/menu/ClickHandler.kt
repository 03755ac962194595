/*
 * Callbacks for repeating or deleting an order from a history row.
 */
package ru.selvavio.menu

interface ClickHandler {
    fun onReplyClick(model: OrderModel)
    fun onDeleteClick(model: OrderModel)
}
