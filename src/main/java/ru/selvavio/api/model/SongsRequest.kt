/*
 * Song list carrier: an items array of RequestSongItem beside the error inherited from
 * ResultResponse.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SongsRequest : ResultResponse() {
    @SerializedName("items")
    @Expose
    var items: Array<RequestSongItem>? = null
}
