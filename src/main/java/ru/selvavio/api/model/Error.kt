/*
 * Error body that Gson fills from error_code and error_msg. The public constructor builds one in
 * code from a message alone.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressWarnings("WeakerAccess")
class Error internal constructor() : Serializable {
    @SerializedName("error_code")
    @Expose
     var errorCode: String? = null
    @SerializedName("error_msg")
    @Expose
     var message: String? = null
    /**
     * Sets only the message, so errorCode stays null.
     */
    constructor(msg: String?) : this() {
        message = msg
    }
}
