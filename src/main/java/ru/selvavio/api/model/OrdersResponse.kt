package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * List of orders; items is null when the server omits it.
 */
class OrdersResponse : SelvaVioResponse() {
    @SerializedName("Items")
    @Expose
    var items: Array<Order>? = null
}
