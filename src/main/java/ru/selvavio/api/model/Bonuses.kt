/*
 * Gson model carrying a bonus balance, read as text rather than a number.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bonuses {
    @SerializedName("balance")
    @Expose
    var balance: String? = null
}
