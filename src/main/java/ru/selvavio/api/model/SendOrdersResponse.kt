/*
 * Reply to sending an order. It extends SelvaVioResponse with the stored order, a status text, two
 * window descriptions and a timer.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendOrdersResponse : SelvaVioResponse() {
    @SerializedName("order")
    @Expose
    var order: Order? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("win_paid")
    @Expose
    var winPaid: WindowInfo? = null

    /**
     * 3600 remains only when the JSON omits timer. An explicit JSON null sets it to null.
     */
    @SerializedName("timer")
    @Expose
    var timer: Long? = 3600L

    /**
     * Read from the JSON key "win" by its field name.
     */
    var win: WindowInfo? = null
}
