/*
 * Wraps a menu item for data binding and works out the costs shown for it. The init block forwards
 * changes: ordersCount on the item refreshes basketCost, and count or checked on any mod of the
 * section refreshes modsBasketCost. When the section has mods and the model is not in the basket,
 * count is kept in the model itself. Otherwise count reads and writes ordersCount on the current
 * model item, which is the selected modificator, else the first modificator, else the item itself.
 */
package ru.quaretia.fragments

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import ru.brisarex.model.ISamable
import ru.quaretia.BR
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.ModItem
import ru.quaretia.model.SectionItem

open class MenuItemModel(
    val item: BarMenuItem,
    val isBasket: Boolean,
    val section: SectionItem?
) : BaseObservable(), ISamable {

    init {

        item.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (i == BR.ordersCount) {
                    this@MenuItemModel.notifyPropertyChanged(BR.basketCost)
                }
            }
        })

        section?.mods?.forEach { modSection ->
            modSection.items?.forEach {
                it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable?, i: Int) {
                        if (i == BR.count) {
                            this@MenuItemModel.notifyPropertyChanged(BR.modsBasketCost)
                        } else if (i == BR.checked) {
                            this@MenuItemModel.notifyPropertyChanged(BR.modsBasketCost)
                        }
                    }
                })
            }
        }
    }

    fun refreshBindings() {
        notifyPropertyChanged(BR.count)
        notifyPropertyChanged(BR.modsBasketCost)
        notifyPropertyChanged(BR.basketCost)
    }

    val isModsMode: Boolean
        get() = with(section?.mods?.size ?: 0) { this > 0}

    @Bindable
    var count: Int = if (isModsMode) 1 else getCurrentModelItem().ordersCount
        get() {
            return if (isBasket || !isModsMode) {
                getCurrentModelItem().ordersCount
            } else field
        }
        set(value) {
            field = value
            if (isBasket || !isModsMode) {
                getCurrentModelItem().ordersCount = value
            }
            notifyPropertyChanged(BR.count)
            notifyPropertyChanged(BR.modsBasketCost)
            notifyPropertyChanged(BR.basketCost)
        }

    /**
     * A mod counts as selected when it is checked or its count is above zero.
     */
    private val selectedMods: List<ModItem> get() = section?.mods?.flatMap {
        it.items?.filter { mod -> mod.checked || mod.count > 0 } ?: emptyList()
    } ?: emptyList()

    /**
     * A checked mod with count 0 is charged once, and a cost that does not parse counts as 0.
     * Example: a checked mod at "50" plus a mod with count 2 at "30" gives 50 + 60 = 110.
     */
    private val selectedModsCost: Double get() = selectedMods.map {
        (if (it.count == 0) 1.0 else it.count.toDouble()) * (it.cost?.toDoubleOrNull() ?: 0.0)
    }.sum()

    @Bindable
    fun getModsBasketCost(): String = BarMenuItem.getCostWithRub(count.toDouble() * (selectedModsCost + (with(modelItem.cost) {this?.toDoubleOrNull()} ?: 0.0))).toString()

    @Bindable
    fun getBasketCost(): String = BarMenuItem.getCostWithRub(modelItem.calcFullCost()).toString()

    @Bindable
    fun getBasketCostWithoutCount(): String = BarMenuItem.getCostWithRub(modelItem.calcFullCostWithoutCount()).toString()

    protected fun getCurrentModelItem(): BarMenuItem = with(item.modificators) {
        // Null or empty modificators mean the item itself is priced.
        if (this?.size ?: 0 == 0) {
            item
        } else {
            item.selectedModificator ?: this?.first()!!
        }
    }

    @get:Bindable
    open var modelItem: BarMenuItem = getCurrentModelItem()
        set(value) {
            field = value
            // Writes back to the item only when the value has actually changed.
            if (item.selectedModificator != value) {
                item.selectedModificator = value
            }
            notifyPropertyChanged(BR.modelItem)
        }

    override fun areIdsTheSame(item: Any?): Boolean {
        // A different class never matches. Null or the same class is compared through the wrapped
        // item, passing null when the other value is null.
        return if (item != null && item::class != this::class) {
            false
        } else {
            this.item.areIdsTheSame((item as MenuItemModel?)?.item)
        }
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        return if (item != null && item::class != this::class) {
            false
        } else {
            this.item.areContentsTheSame((item as MenuItemModel?)?.item)
        }
    }
}
