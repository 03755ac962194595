/*
 * Extends SongItem with a device id, a table number, a sort position and an executed flag, each
 * read by Gson under its annotated key.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName

class RequestSongItem : SongItem {
    @SerializedName("DeviceId")
    var deviceId: String? = null
    @SerializedName("table_num")
    var tableNum: Int
    @SerializedName("sort_order")
    var sortOrder: Int
    @SerializedName("executed")
    var executed: Boolean

    /**
     * Gson builds items through this constructor, so fields missing from the JSON stay 0, 0 and
     * false.
     */
    constructor() {
        tableNum = 0
        sortOrder = 0
        executed = false
    }

    constructor(tableNum: Int, sortOrder: Int, executed: Boolean) {
        this.tableNum = tableNum
        this.sortOrder = sortOrder
        this.executed = executed
    }
}
