package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A place to collect an order; the spinner shows its name.
 */
class PickupPoint : Serializable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null

    /**
     * The spinner's text; a null name gives an empty row.
     */
    override fun toString(): String = name ?: ""
}
