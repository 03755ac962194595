/*
 * One suggestion: the structured data object mapped to Address, plus the value and
 * unrestricted_value strings, each null when absent.
 */
package ru.milara.dadata.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressSuggestion {
    @Expose
    @SerializedName("data")
    var address: Address? = null

    @Expose
    @SerializedName("unrestricted_value")
    var unrestrictedValue: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null
}
