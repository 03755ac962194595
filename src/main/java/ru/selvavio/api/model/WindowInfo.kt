package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Title and text of a dialog the server asks to show.
 */
class WindowInfo : Serializable {
    /**
     * Either field is null when the server leaves it out.
     */
    @SerializedName("title")
    var title: String? = null
    @SerializedName("text")
    var text: String? = null
}
