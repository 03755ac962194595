package ru.selvavio.api.model

import java.io.Serializable

/**
 * One order line: a menu item or one of its modifiers, with the amount.
 */
class OrderItem : Serializable {
    var id: String = ""
    var external_id: String? = null
    var amount: Int = 0
    /**
     * Modifiers of this line, as lines of the same type.
     */
    var mods: ArrayList<OrderItem>? = null
}
