/*
 * Reads and writes the basket_item table through Room. Writes take BasketItem entities, while
 * reads map rows to BarMenuItem. The companion fetches the generated DAO from db on every access
 * and converts menu items with BasketItem.createFromItem. It picks a query by which ids are
 * present. Its quantity methods load matching rows, change ordersCount, then update or delete the
 * row, and the Observable variants run that work inside makeObservable.
 */
package ru.quaretia.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import ru.quaretia.MENU.db
import ru.quaretia.common.ObservableUtils.makeObservable
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.BasketItem

@Dao
interface BasketItemDao {

    /**
     * With FAIL, inserting a row whose primary key already exists throws instead of replacing it;
     * the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(item: BasketItem): Long

    @Insert
    fun insertAll(vararg item: BasketItem)

    @Query("SELECT * FROM basket_item")
    fun getAll(): List<BarMenuItem>

    @Query("SELECT * FROM basket_item WHERE id = :id")
    fun getById(id: String?): List<BarMenuItem>

    @Query("SELECT * FROM basket_item WHERE id = :id")
    fun getByIdFlowable(id: String?): Flowable<List<BarMenuItem>>

    @Query("SELECT * FROM basket_item WHERE id = :id AND bar_menu_id = :externalId")
    fun getById(id: String?, externalId: String?): List<BarMenuItem>

    @Query("SELECT * FROM basket_item WHERE id = :id AND bar_menu_id = :externalId")
    fun getByIdFlowable(id: String?, externalId: String?): Flowable<List<BarMenuItem>>

    @Query("SELECT * FROM basket_item WHERE db_id = :dbId")
    fun getByDbId(dbId: Long): List<BarMenuItem>

    @Query("SELECT * FROM basket_item")
    fun getAllSingle(): Single<List<BarMenuItem>>

    @Query("SELECT * FROM basket_item")
    fun getAllFlowable(): Flowable<List<BarMenuItem>>

    @Update
    fun update(item: BasketItem)

    @Delete
    fun delete(item: BasketItem)

    @Query("DELETE FROM basket_item")
    fun deleteAll()

    companion object {
        private val dao: BasketItemDao get() = db.basketItemDao()

        fun getAllFlowable(): Flowable<List<BarMenuItem>> = dao.getAllFlowable()
        fun getAllSingle(): Single<List<BarMenuItem>> = dao.getAllSingle()

        // Picks the narrowest query the arguments allow: both ids use the compound match and an id
        // alone matches on id. A null itemId returns every row even when externalId is set, e.g.
        // (null, "x") streams the whole table.
        fun getByIdFlowable(itemId: String?, externalId: String?): Flowable<List<BarMenuItem>> =
            if (itemId != null && externalId != null)
                dao.getByIdFlowable(itemId, externalId)
            else if (itemId != null)
                dao.getByIdFlowable(itemId)
            else
                getAllFlowable()

        fun insertOneItemObservable(item: BarMenuItem): Observable<Long> {
            // Clears dbId on the caller's object as soon as this method is called, outside the
            // makeObservable block.
            item.dbId = null
            return makeObservable {
                // The stored count is forced to 1, whatever ordersCount the menu item carries.
                BasketItem.createFromItem(item).apply { ordersCount = 1 }.let {
                    dao.insert(it)
                }
            }
        }

        fun insertItemObservable(item: BarMenuItem): Observable<Long> {
            item.dbId = null
            return makeObservable { dao.insert(BasketItem.createFromItem(item)) }
        }

        fun insertAllObservable(items: List<BarMenuItem>): Observable<Unit> {
            return makeObservable { insertAll(items) }
        }

        fun insertAll(items: List<BarMenuItem>) {
            val basketItems = items.mapTo(ArrayList(items.size)) { BasketItem.createFromItem(it) }

            // Here dbId is cleared on the converted copies, not on the input items; an empty list
            // reaches insertAll with no arguments.
            basketItems.forEach { it.dbId = null }
            dao.insertAll(*basketItems.toTypedArray())
        }

        fun deleteAll() = dao.deleteAll()

        fun deleteAllObservable(): Observable<Any> = makeObservable { dao.deleteAll() }

        // Room matches the row by the entity's primary key; when no row matches, nothing changes.
        fun menuUpdateOrderObservable(item: BarMenuItem): Observable<Any> {
            return makeObservable {
                val basketItem = BasketItem.createFromItem(item)
                dao.update(basketItem)
            }
        }

        // Decrements the last matching order, removing it once the count would drop below one
        fun menuMinusOrderObservable(item: BarMenuItem, filter: (BarMenuItem) -> Boolean = {true}): Observable<Any> {
            return makeObservable {
                // The filter runs in memory after the query, and the last row is taken in the
                // order SQLite returns it, since the query has no ORDER BY. A count of 3 becomes 2
                // and is updated; a count of 1 is deleted.
                val orders = menuLoadOrders(item.id, item.externalId).filter { filter(it) }
                if (orders.isNotEmpty()) {
                    val lastOrder = orders.last()
                    if (lastOrder.ordersCount <= 1) {
                        dao.delete(BasketItem.createFromItem(lastOrder))
                    } else {
                        lastOrder.ordersCount -= 1
                        dao.update(BasketItem.createFromItem(lastOrder))
                    }
                }
            }
        }

        fun menuMinusOrderObservable(dbId: Long): Observable<Any> {
            return makeObservable {
                val orders = dao.getByDbId(dbId)
                if (orders.isNotEmpty()) {
                    val lastOrder = orders.last()
                    // Decrements before checking, so a count of 1 becomes 0 and is deleted, and a
                    // count already at 0 or below is deleted too.
                    lastOrder.ordersCount -= 1
                    if (lastOrder.ordersCount <= 0) {
                        dao.delete(BasketItem.createFromItem(lastOrder))
                    } else {
                        dao.update(BasketItem.createFromItem(lastOrder))
                    }
                }
            }
        }

        // Same selection as getByIdFlowable but blocking: a null itemId loads the entire table.
        private fun menuLoadOrders(itemId: String? = null, externalId: String? = null): List<BarMenuItem> =
            if (itemId != null && externalId != null)
                dao.getById(itemId, externalId)
            else if (itemId != null)
                dao.getById(itemId)
            else
                dao.getAll()
    }
}
