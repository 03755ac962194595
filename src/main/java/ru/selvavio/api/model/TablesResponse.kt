/*
 * Reply listing TableItem entries alongside the inherited error. items is null when the JSON omits
 * it.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TablesResponse : ResultResponse() {
    @SerializedName("items")
    @Expose
    var items: Array<TableItem>? = null
}
