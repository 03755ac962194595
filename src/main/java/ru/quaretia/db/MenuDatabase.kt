/*
 * Declares the Room database at schema version 1, with four entity tables. Room generates the
 * implementation, and each abstract accessor returns the DAO for one table.
 */
package ru.quaretia.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.quaretia.model.BasketItem
import ru.quaretia.model.FavoriteItem
import ru.quaretia.model.OrderHistoryItem
import ru.quaretia.model.OrderedItem

@Database(entities = [
    BasketItem::class,
    FavoriteItem::class,
    OrderHistoryItem::class,
    OrderedItem::class
], version = 1)
abstract class MenuDatabase : RoomDatabase() {
    abstract fun basketItemDao(): BasketItemDao
    abstract fun favoriteItemDao(): FavoriteItemDao
    abstract fun orderHistoryItemDao(): OrderHistoryItemDao
    abstract fun orderedItemDao(): OrderedItemDao
}
