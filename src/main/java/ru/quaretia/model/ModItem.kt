/*
 * A modifier read by Gson. Its count and checked setters notify data binding, so bound views
 * refresh when code changes them. costWithRub formats cost through BarMenuItem.getCostWithRub, and
 * toString gives the text of one modifier line.
 */
package ru.quaretia.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.quaretia.BR

/**
 * A modifier of a menu item, one entry of ModSection.items; the chosen ones are stored as the JSON
 * array BarMenuItem.mods.
 */
class ModItem : BaseObservable(), Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("external_id")
    @Expose
    var externalId: String? = null

    @SerializedName("group_id")
    @Expose
    var groupId: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("cost")
    @Expose
    var cost: String? = null

    @SerializedName("count")
    @Expose
    @get:Bindable
    var count: Int = 0
        set(value) {
            field = value
            // Gson writes the field directly without this setter, so parsing raises no
            // notification; only assignments made in code do.
            notifyPropertyChanged(BR.count)
        }

    @SerializedName("checked")
    @Expose
    @get:Bindable
    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }

    val costWithRub: CharSequence
        get() = BarMenuItem.getCostWithRub(cost)

    /**
     * With count 2 and title Tea this gives "2шт x Tea". With count 0 it is just the title, or an
     * empty string when the title is null.
     */
    override fun toString(): String = if (count == 0) title ?: "" else "${count}шт x $title"
}
