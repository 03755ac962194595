package ru.selvavio.menu

/**
 * The accepted order as the history keeps it.
 */
class OrderResponse {
    /**
     * Every field stays null until it is set, so readers must allow for null.
     */
    var order_id: String? = null
    var order_number: String? = null
    var timer: Long? = null
}
