/*
 * Runs song-queue operations for tables along two paths. Deletes, moves and updates use ParseQuery
 * lookups and ApiItem edits, while listing and adding go through SelvaVioApi calls that return
 * Single. Deletes and moves keyed by device id first find that device's songs, then act on every
 * song at each table those songs sit on. Adding a song reads the table's current list to set its
 * sort order, saves it, and only then notifies the DJ segment.
 */
package ru.selvavio.api

import android.content.Context
import io.reactivex.Single
import ru.selvavio.api.model.ApiItem
import ru.selvavio.api.model.RequestSongItem
import ru.selvavio.api.model.SongItem
import ru.selvavio.api.model.SongsResponse

object SongsApi {
    val COLUMN_DEVICE_ID = "DeviceId"
    private val TABLE_TABLE = "Table"
    private val COLUMN_AUTHOR = "author"
    private val COLUMN_TYPE = "song_type"
    private val COLUMN_TITLE = "title"
    private val COLUMN_KARAOKE_ID = "karaoke_id"
    private val COLUMN_EXECUTED = "executed"
    private val COLUMN_COMMENT = "comment"
    private val COLUMN_TABLE_NUM = "table_num"
    private val SONGS_TABLE_NAME = "Song"
    private val COLUMN_NOTIFICATIONS = "Notifications"
    private val COLUMN_ORDERS_STATES = "OrderStates"
    private val COLUMN_SORT_ORDER = "sort_order"
    fun deleteTableSongs(context: Context, deviceId: String) {
        val parseQuery = ParseQuery.getQuery(context, SONGS_TABLE_NAME)
        parseQuery.whereEqualTo(COLUMN_DEVICE_ID, deviceId)
        val songs = parseQuery.find()
        for (song in songs) {
            // Each found song starts a full table pass, so a table holding several of this
            // device's songs is queried again; a song with no table_num passes -1.
            deleteTableSongs(context, song.getInt(COLUMN_TABLE_NUM, -1))
        }
    }

    fun deleteTableSongs(context: Context, tableNum: Int?) {
        val parseQuery = ParseQuery.getQuery(context, SONGS_TABLE_NAME)
        // With a null tableNum no constraint is added, so the empty filter is sent and every song
        // it returns is deleted.
        if (tableNum != null) {
            parseQuery.whereEqualTo(COLUMN_TABLE_NUM, tableNum)
            // Executed songs stay on the table.
            parseQuery.whereNotEqualTo(COLUMN_EXECUTED, 1)
        }
        val songs = parseQuery.find()
        for (song in songs) {
            song.delete()
        }
    }

    fun deleteExecutedSongs(context: Context) {
        val parseQuery = ParseQuery.getQuery(context, SONGS_TABLE_NAME)
        parseQuery.whereEqualTo(COLUMN_EXECUTED, 1)
        val songs = parseQuery.find()
        for (song in songs) {
            song.delete()
        }
    }

    fun moveTableSongs(context: Context, deviceId: String, newTableNum: Int) {
        val parseQuery = ParseQuery.getQuery(context, SONGS_TABLE_NAME)
        parseQuery.whereEqualTo(COLUMN_DEVICE_ID, deviceId)
        val songs = parseQuery.find()
        for (song in songs) {
            // Moves every song at that table, whatever its device or executed state, not only this
            // device's songs.
            moveTableSongs(context, song.getInt(COLUMN_TABLE_NUM, -1), newTableNum)
        }
    }

    fun moveTableSongs(context: Context, fromTableNum: Int, newTableNum: Int) {
        val parseQuery = ParseQuery.getQuery(context, SONGS_TABLE_NAME)
        parseQuery.whereEqualTo(COLUMN_TABLE_NUM, fromTableNum)
        val songs = parseQuery.find()
        for (song in songs) {
            song.put(COLUMN_TABLE_NUM, newTableNum)
            song.save()
        }
    }

    fun addSongToTable(
        context: Context, tableNum: Int, songItem: SongItem,
        comment: String = ""
    ): Single<SongsResponse> {
        val deviceId = DeviceUtils.getDeviceId(context)
        // The DJ password is sent only when this device's own stored table is a DJ table;
        // otherwise it is null.
        val password =
            if (TablesApi.isDj(context, AppPreferences.getTableNumInt(context))) AppPreferences.getDjPassword(context) else null

        return  SelvaVioApi.getSongsList(deviceId, tableNum.toString(), password, null)
            .flatMap {response ->
                val requestSong = RequestSongItem().apply {
                    this.songId = songItem.songId
                    this.author = songItem.author
                    this.title = songItem.title
                    this.comment = comment
                    this.type = songItem.type
                    this.isFavorite = songItem.isFavorite
                    this.backVocal = songItem.backVocal
                    this.deviceId = DeviceUtils.getDeviceId(context)
                    this.executed = false
                    // new songs go after the existing ones
                    sortOrder = (response.items?.size ?: 0) + 1000
                }
                // With 3 existing items the new song gets sortOrder 1003; with null items it gets
                // 1000. Only this one song is sent.
                SelvaVioApi.saveSongs(deviceId, tableNum.toString(), password, arrayOf(requestSong))
            }
            .doOnSuccess {
                // Fires only if both requests succeed; an error in either one skips the
                // notification.
                NotificationsApi.sendOnesignalNotification(context, OneSignalSegment.DJS_ONESIGNAL_SEGMENT.value, "addSongToTable")
            }
    }

    private fun fillParseSongItem(parseSongItem: ApiItem, songItem: SongItem): ApiItem {
        parseSongItem.put(COLUMN_KARAOKE_ID, songItem.songId)
        // Null text fields are written as empty strings, while the song id is written as is.
        parseSongItem.put(COLUMN_AUTHOR, if (songItem.author != null) songItem.author else "")
        parseSongItem.put(COLUMN_TITLE, if (songItem.title != null) songItem.title else "")
        parseSongItem.put(COLUMN_COMMENT, if (songItem.comment != null) songItem.comment else "")
        parseSongItem.put(COLUMN_TYPE, if (songItem.type != null) songItem.type else "")
        return parseSongItem
    }

    fun updateSongs(context: Context, items: ArrayList<RequestSongItem>) {
        for(item in items){
            updateSong(context, item)
        }
        // Sends one notification for the whole batch after every updateSong call has run, even
        // when the list is empty.
        NotificationsApi.sendOnesignalNotification(context, OneSignalSegment.DJS_ONESIGNAL_SEGMENT.value, "addSongToTable")
    }

    fun updateSong(context: Context, songItem: RequestSongItem) {
        // Carries the request item's object id, and every song field below is set before save.
        val itemToSend = ApiItem(context, SONGS_TABLE_NAME).apply {
            setObjectId(songItem.objectId)
        }
        fillParseSongItem(itemToSend, songItem)
        // Table, executed flag and sort order are written on top of the fields that
        // fillParseSongItem sets.
        itemToSend.put(COLUMN_TABLE_NUM, songItem.tableNum)
        itemToSend.put(COLUMN_EXECUTED, songItem.executed)
        itemToSend.put(COLUMN_SORT_ORDER, songItem.sortOrder)
        itemToSend.save()
    }

    fun deleteSong(context: Context, songItem: RequestSongItem) {
        val itemToDelete = ApiItem(context, SONGS_TABLE_NAME).apply {
            setObjectId(songItem.objectId)
        }
        itemToDelete.delete()
    }

    /**
     * Lists one table without a password; getAllSongsList passes no table and the stored DJ
     * password instead.
     */
    fun getSongsList(context: Context, tableNum : Int)=
        SelvaVioApi.getSongsList(DeviceUtils.getDeviceId(context), tableNum.toString(), null, false)

    fun getAllSongsList(context: Context)=
        SelvaVioApi.getSongsList(DeviceUtils.getDeviceId(context), null, AppPreferences.getDjPassword(context), null)
}
