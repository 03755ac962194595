/*
 * ApiItem subclass for table records that fixes className to "Table". Its two fields sit outside
 * the inherited values map.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.SerializedName

class TableItem constructor() : ApiItem() {
    @SerializedName("table_num")
    var tableNum: String? = null
    @SerializedName("DeviceId")
    var deviceId: String? = null

    init {
        className = "Table"
    }
}
