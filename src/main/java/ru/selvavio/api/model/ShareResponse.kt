/*
 * Gson model holding the text to share, read from share_text and null when absent.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareResponse : Serializable {
    @SerializedName("share_text")
    @Expose
    var share_text: String? = null
}
