/*
 * Order record exchanged through Gson and passed around as Serializable. Every field is text or
 * untyped except id. The id starts as a generated timestamp string and is replaced whenever the
 * JSON supplies one.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

class Order : Serializable {
    @SerializedName("user_id")
    @Expose
    var userId: Any? = null
    @SerializedName("id")
    @Expose
    var id: String
    @SerializedName("order_content")
    @Expose
    var orderContent: String? = null
    @SerializedName("totalCost")
    @Expose
    var totalCost: String? = null
    @SerializedName("create_date")
    @Expose
    var createDate: String? = null
    @SerializedName("payment")
    @Expose
    var payment: String? = null
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("client_name")
    @Expose
    var clientName: String? = null
    @SerializedName("client_phone")
    @Expose
    var clientPhone: String? = null
    @SerializedName("client_comment")
    @Expose
    var clientComment: String? = null
    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * Gson uses the no-arg constructor, so this runs before the JSON id overwrites the field. For
     * example, a reading of 5000999 ms becomes 5000.999 and is truncated to "5000".
     */
    init {
        // default id: current time in whole seconds
        id = (Calendar.getInstance().timeInMillis / 1000.0).toInt().toString()
    }
}
