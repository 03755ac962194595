/*
 * Reply carrying one table number as text plus the inherited error. The second constructor builds
 * one in code.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TableResponse constructor() : ResultResponse() {
    @SerializedName("table_num")
    @Expose
    var tableNum: String? = null

    constructor(tableNum: String?) : this() {
        this.tableNum = tableNum
    }
}
