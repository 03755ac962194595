/*
 * Inserts OrderedItem rows singly, with FAIL on conflict, or in bulk with Room's default strategy.
 */
package ru.quaretia.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import ru.quaretia.model.OrderedItem

@Dao
interface OrderedItemDao {

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(item: OrderedItem): Long

    @Insert
    fun insertAll(vararg orderedItems: OrderedItem)
}
