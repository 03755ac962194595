/*
 * Extends MenuItemModel with display strings that are fixed at construction. It also adds a
 * bindable modelItem whose setter keeps the item's selected modifier in sync and broadcasts the
 * change.
 */
package ru.selvavio.menu

import androidx.databinding.Bindable
import ru.selvavio.BR
import ru.selvavio.Core
import ru.quaretia.fragments.MenuItemModel
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem

class AppMenuItemModel(item: BarMenuItem,
                       isBasket: Boolean,
                       sectionItem: SectionItem?) : MenuItemModel(item, isBasket, sectionItem) {
    val basketTitle: String
    val basketMods: String?
    val menuInfoDescription: String?

    init {
        // A modificator's weight is appended after a space, so title "Tea" with weight 200 gives
        // "Tea 200".
        basketTitle = item.title + if (item.isModificator) " ${item.weight}" else ""
        basketMods = item.parseMods()?.map { it.title }?.joinToString()
        // Each ";" and the spaces after it become a line break, so "milk; sugar;ice" gives three
        // lines.
        menuInfoDescription = item.description?.replace(Regex(";\\s*"), "\n")
    }

    @get:Bindable
    override var modelItem: BarMenuItem
        get() = _modelItem
        set(value) {
        this._modelItem = value

        // The broadcast fires only on a real change, but notifyPropertyChanged always fires.
        if (this.item.selectedModificator != value) {
            this.item.selectedModificator = value
            Core.sendMenuItemModificatorChangedBroadcast(this.item.id, value.externalId)
        }

        // binding id of the modelItem property
        notifyPropertyChanged(BR.modelItem)
    }

    private var _modelItem: BarMenuItem = super.modelItem
}
