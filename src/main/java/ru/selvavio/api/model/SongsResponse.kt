/*
 * Has the same shape as SongsRequest: a RequestSongItem array beside the inherited error.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SongsResponse : ResultResponse() {
    @SerializedName("items")
    @Expose
    var items: Array<RequestSongItem>? = null
}
