package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName

/**
 * A way to pay; code is a PaymentTypeCode name, deliveryType limits it to delivery or pickup.
 */
data class PaymentType(
    @SerializedName("code") var code: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("order") var order: Int? = null,
    @SerializedName("delivery_type") var deliveryType: PaymentDeliveryType = PaymentDeliveryType.ALL
)

/**
 * Wraps the list sent under payment_types and keeps the base response's error and token.
 */
class PaymentTypesResponse : SelvaVioResponse() {
    @SerializedName("payment_types")
    var paymentTypes: List<PaymentType>? = null
}
