/*
 * Base reply that carries an optional Error. Subclasses add their payload fields beside it.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ResultResponse {
    @SerializedName("error")
    @Expose
    var error: Error? = null
}
