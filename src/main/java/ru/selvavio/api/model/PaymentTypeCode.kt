/*
 * Names four payment methods. With no SerializedName, Gson matches these by their exact constant
 * names.
 */
package ru.selvavio.api.model

enum class PaymentTypeCode {
    CASH,
    CARD,
    LINK,
    ONLINE
}
