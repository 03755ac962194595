package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName

/**
 * Registration result: the user, and the welcome bonuses when a promo code earned them.
 */
class RegisterResponse : UserInfoResponse() {
    /**
     * Null when the server sends no hello_bonuses.
     */
    @SerializedName("hello_bonuses")
    var hello_bonuses: Double? = null
}
