/*
 * Observable wrapper through which data binding toggles one item of a multiple-choice modifier
 * group, capping how many items may be checked.
 */
package ru.quaretia.model

import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import ru.quaretia.BR
import ru.quaretia.MENU

class MultipleModItemModel(
    val modSection: ModSection,
    val modItem: ModItem
) : BaseObservable() {

    @Bindable
    fun getChecked(): Boolean = modItem.checked

    @Bindable
    fun setChecked(value: Boolean) {
        if (value) {
            // A missing or non-numeric max_multiple means no cap; with "2" and two items already
            // checked, another check is refused.
            val maxMultiple = modSection.maxMultiple?.toIntOrNull() ?: Int.MAX_VALUE
            val selectedCount = modSection.items?.count { it.checked } ?: 0
            if (selectedCount >= maxMultiple) {
                Toast.makeText(MENU.application, "Максимально количество для выбора: $maxMultiple", Toast.LENGTH_SHORT).show()
                // Re-notifies so the bound view re-reads the unchanged checked state.
                notifyPropertyChanged(BR.checked)
                return
            }
        }

        modItem.checked = value
    }
}
