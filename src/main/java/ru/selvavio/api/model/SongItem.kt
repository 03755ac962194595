/*
 * Gson maps the JSON keys to properties, some under other names: karaoke_id to songId and
 * song_type to type. The flags stay null when their key is missing, which callers can tell apart
 * from false. The class is open for subclasses.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName

/**
 * A karaoke song as the song tables store it.
 */
open class SongItem {
    @SerializedName("objectId")
    var objectId: String? = null
    @SerializedName("karaoke_id")
    var songId: String? = null
    @SerializedName("author")
    var author: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("comment")
    var comment: String? = null
    @SerializedName("song_type")
    var type: String? = null
    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null
    @SerializedName("back_vocal")
    var backVocal: Boolean? = null
}
