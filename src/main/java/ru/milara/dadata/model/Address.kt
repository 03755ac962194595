package ru.milara.dadata.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "data" of a DaData address suggestion: the parts that a street and house pick needs.
 */
class Address {
    @Expose
    @SerializedName("street")
    var street: String? = null

    @Expose
    @SerializedName("house")
    var house: String? = null
}
