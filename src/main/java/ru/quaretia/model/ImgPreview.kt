package ru.quaretia.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image of a menu item; only its path is sent by the server and stored in the database.
 */
class ImgPreview(
    @SerializedName("path")
    @Expose
    val path: String?
) : Serializable
