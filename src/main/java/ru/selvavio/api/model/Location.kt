/*
 * A delivery area that Gson reads by the SerializedName keys; terms holds the area's conditions as
 * a nested LocationTerms.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A delivery area with its terms.
 */
class Location : Serializable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("terms")
    var terms: LocationTerms? = null
}
