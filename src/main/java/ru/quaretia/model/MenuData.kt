/*
 * Gson-mapped menu payload: a version number, the list of sections, and the string stored under
 * the ImageForFavorites key.
 */
package ru.quaretia.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuData : Serializable {

    @Expose
    @SerializedName("ver")
    var ver: Int? = null

    @Expose
    @SerializedName("sections")
    var sections: List<SectionItem>? = null

    @Expose
    @SerializedName("ImageForFavorites")
    var imageForFavorites: String? = null
}
