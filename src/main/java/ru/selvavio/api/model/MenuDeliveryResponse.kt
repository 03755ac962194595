/*
 * Extends UserInfoResponse with menu pricing figures, all optional doubles. Gson fills these and
 * the inherited fields from the same JSON object, and the field names mirror the JSON keys.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuDeliveryResponse : UserInfoResponse() {
    @SerializedName("mincost")
    @Expose
    var mincost: Double? = null

    @SerializedName("discount")
    @Expose
    var discount: Double? = null

    @SerializedName("delivery_cost")
    @Expose
    var delivery_cost: Double? = null

    @SerializedName("delivery_min_cost")
    @Expose
    var delivery_min_cost: Double? = null

    @SerializedName("BONUSES_FOR_ORDER")
    @Expose
    var BONUSES_FOR_ORDER: Double? = null
}
