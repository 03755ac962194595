package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * List of orders; Items is null when the server omits it.
 */
class OrdersResponse : SelvaVioResponse() {
    @SerializedName("Items")
    @Expose
    var Items: Array<Order>? = null
}
