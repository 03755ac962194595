/*
 * Favorites copy of a menu item, created by a JSON round trip of its fields.
 */
package ru.quaretia.model

import ru.quaretia.common.fromJson
import ru.quaretia.common.toJson

class FavoriteItem : BarMenuItem() {

    companion object {
        const val TABLE_NAME = "favorite"

        fun createFromItem(item: BarMenuItem) = fromJson(FavoriteItem::class.java, toJson(item))
    }
}
