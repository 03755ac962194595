package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of the app's responses: error when the server refuses, token when it issues one.
 */
open class SelvaVioResponse : Serializable {
    /**
     * Set when the server refuses the call, even though the HTTP request itself succeeded.
     */
    @SerializedName("error")
    var error: Error? = null
    @SerializedName("token")
    var token: String? = null
}
