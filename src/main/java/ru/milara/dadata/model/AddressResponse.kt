/*
 * Parsed reply; the suggestion list stays null if the JSON has no suggestions field.
 */
package ru.milara.dadata.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressResponse {
    @Expose
    @SerializedName("suggestions")
    var addressSuggestions: List<AddressSuggestion>? = null
}
