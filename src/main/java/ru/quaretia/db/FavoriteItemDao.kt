/*
 * Keeps the favorite_item table through Room, reading rows as BarMenuItem and writing FavoriteItem
 * entities. The companion's toggle reads by id, then deletes or inserts, so favorite state lives
 * only in whether a row with that id exists.
 */
package ru.quaretia.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import ru.quaretia.MENU.db
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.FavoriteItem

@Dao
interface FavoriteItemDao {

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(item: FavoriteItem): Long

    @Query("SELECT * FROM favorite_item")
    fun getAll(): List<BarMenuItem>

    @Query("SELECT * FROM favorite_item")
    fun getAllFlowable(): Flowable<List<BarMenuItem>>

    @Query("SELECT * FROM favorite_item WHERE id = :id")
    fun getById(id: String?): List<BarMenuItem>

    @Query("SELECT * FROM favorite_item WHERE id = :id")
    fun getByIdFlowable(id: String?): Flowable<List<BarMenuItem>>

    @Update
    fun update(item: FavoriteItem)

    @Delete
    fun delete(item: FavoriteItem)

    @Query("DELETE FROM favorite_item WHERE id = :id")
    fun deleteById(id: String?)

    companion object {
        private val dao get() = db.favoriteItemDao()

        // Returns the new favorite state, or the item's current one when it has no id
        fun toggleFavorite(item: BarMenuItem): Boolean? {
            return item.run {
                val id = this.id
                if (id == null) {
                    // No id means nothing is read or written, and the item's own favorite value
                    // comes back unchanged.
                    favorite
                } else {
                    // Presence is decided by the first row with this id, and deleteById then
                    // removes every row with that id, so no duplicate survives a toggle-off.
                    val items = dao.getById(id)
                    val existing = items.firstOrNull()
                    if (existing != null) {
                        dao.deleteById(id)
                        false
                    } else {
                        dao.insert(FavoriteItem.createFromItem(this))
                        true
                    }
                }
            }
        }

        // A null itemId streams the whole favorite table rather than nothing.
        fun getByIdFlowable(itemId: String?): Flowable<List<BarMenuItem>> =
            if (itemId != null)
                dao.getByIdFlowable(itemId)
            else
                dao.getAllFlowable()
    }
}
