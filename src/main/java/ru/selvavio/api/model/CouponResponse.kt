/*
 * Gson model of a coupon check reply: an optional discount amount and a message. Each is null when
 * absent from the JSON.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponResponse : Serializable {
    @SerializedName("discount")
    @Expose
    var discount: Double? = null
    @SerializedName("text")
    @Expose
    var text: String? = null
}
