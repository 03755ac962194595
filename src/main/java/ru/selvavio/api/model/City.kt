package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A city from the central list; endpoint is its server base URL with a trailing "/".
 */
class City : Serializable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("full_name")
    var fullName: String? = null
    @SerializedName("short_name")
    var shortName: String? = null
    @SerializedName("order")
    var order: Int? = null
    @SerializedName("endpoint")
    var endpoint: String? = null

    /**
     * The picker shows fullName; a null fullName gives an empty entry.
     */
    override fun toString(): String = fullName ?: ""
}
