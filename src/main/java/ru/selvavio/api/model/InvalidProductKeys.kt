/*
 * Gson model that reads the JSON keys "0" and "1" into two optional strings. Any other keys are
 * ignored.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InvalidProductKeys {
    @SerializedName("0")
    @Expose
    var _0: String? = null

    @SerializedName("1")
    @Expose
    var _1: String? = null
}
