/*
 * Observable wrapper giving a single-choice modifier group radio-button behavior: checking one
 * item unchecks its siblings, and changes on the item reach bindings.
 */
package ru.quaretia.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable

import ru.quaretia.BR

class SingleModItemModel(
    val modSection: ModSection,
    val modItem: ModItem
) : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var checked: Boolean
        get() = modItem.checked
        set(value) {
            modItem.checked = value

            // Only a check clears the others; unchecking leaves no item selected.
            if (value) {
                modSection.items?.forEach { item ->
                    if (modItem != item) {
                        item.checked = false
                    }
                }
            }
        }

    init {
        modItem.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Relays modItem's checked change, e.g. when a sibling's check clears it.
                if (propertyId == BR.checked) {
                    notifyPropertyChanged(BR.checked)
                }
            }
        })
    }
}
