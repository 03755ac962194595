/*
 * Gson maps "0" to DELIVERY, "1" to PICKUP and the text "null" to ALL. A JSON null literal leaves
 * the field null instead.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName

enum class PaymentDeliveryType {
    @SerializedName("0")
    DELIVERY,
    @SerializedName("1")
    PICKUP,
    @SerializedName("null")
    ALL
}
