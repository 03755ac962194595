/*
 * Holds one modifier group read by Gson: its id, title, type, the max_multiple limit and its
 * ModItem list, all kept as nullable strings or lists. hasAny links loose ModItems to the group by
 * groupId, and isAnyChecked reports whether any of its own items is selected.
 */
package ru.quaretia.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ModSection : Serializable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("sort")
    @Expose
    var sort: String? = null

    @SerializedName("parent_id")
    @Expose
    var parentId: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("max_multiple")
    @Expose
    var maxMultiple: String? = null

    @SerializedName("items")
    @Expose
    var items: List<ModItem>? = null

    fun hasAny(modItems: Array<ModItem>): Boolean {
        return modItems.any { it.groupId == this.id }
    }

    /**
     * False when items is null or empty.
     */
    fun isAnyChecked(): Boolean = items?.any { it.checked } ?: false

    companion object {
        const val TYPE_SINGLE = "single"
        const val TYPE_MULTIPLE = "multiple"

        const val TYPE_DEFAULT = "default"
    }
}
