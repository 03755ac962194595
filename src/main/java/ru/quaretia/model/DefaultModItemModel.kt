/*
 * Observable pairing of a modification section with one of its items.
 */
package ru.quaretia.model

import androidx.databinding.BaseObservable

class DefaultModItemModel(val modSection: ModSection, val modItem: ModItem) : BaseObservable()
