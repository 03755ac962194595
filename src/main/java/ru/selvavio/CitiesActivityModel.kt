/*
 * Holds the bindable loading flag that CitiesActivity sets while cities load.
 */
package ru.selvavio

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class CitiesActivityModel: BaseObservable() {
    @get:Bindable
    var loading = true
        set(value) { field = value; notifyPropertyChanged(BR.loading) }
}
