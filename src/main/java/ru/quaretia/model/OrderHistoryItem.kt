/*
 * Stored order-history row, with table name OrdersHistory, whose fields are all nullable.
 */
package ru.quaretia.model

import java.io.Serializable

class OrderHistoryItem : Serializable {
    var dbId: Long? = null
    var id: String? = null
    var number: String? = null
    var dateTime: Long? = null
    var sum: Double? = null
    var state: String? = null
    var timer: Long? = null

    val showTimer: Boolean get() {
        // Needs a non-null, non-zero timer and one of three listed states; any other state hides
        // it.
        return (timer ?: 0L) != 0L &&
                (state == "В пути" || state == "В ожидании" || state == "В производстве")
    }

    companion object {
        const val TABLE_NAME = "OrdersHistory"
    }
}
