/*
 * Sent as the JSON body of sendOrders. Without SerializedName, Gson uses the property names as
 * they stand, so the keys are bonusesMinus, pointId, couponDiscount and so on. Text fields stay
 * null and numbers zero unless set, and bytime is false by default.
 */
package ru.selvavio.api.model

import java.io.Serializable

/**
 * Order body; type 0 is delivery, 1 is pickup. Costs are before the coupon.
 */
class SendOrderRequest : Serializable {
    var token: String? = null
    var name: String? = null
    var mail: String? = null
    var datetime: String? = null
    var phone: String? = null
    var city: String? = null
    var location: String? = null
    var street: String? = null
    var home: String? = null
    var housing: String? = null
    var entrance: String? = null
    var floor: String? = null
    var apart: String? = null
    var point: String? = null
    var pointId: String? = null
    var type: Int = 0
    var comment: String? = null
    var payment: String? = null
    var paymentType: String? = null
    var bonusesMinus: Double = 0.0
    var orderCost: Double = 0.0
    var deliveryCost: Double = 0.0
    var product: ArrayList<String>? = null
    var items: ArrayList<OrderItem>? = null
    var couponName: String? = null
    var couponDiscount: Double = 0.0
    var bytime: Boolean = false
}
