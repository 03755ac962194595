/*
 * Stores past orders in order_history_item and links their OrderedItem rows by the generated order
 * id. Reads come back as OrderWithItems, and insertion writes the order row first, then its items.
 */
package ru.quaretia.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Observable
import ru.quaretia.MENU.db
import ru.quaretia.common.ObservableUtils.makeObservable
import ru.quaretia.model.OrderHistoryItem
import ru.quaretia.model.OrderWithItems

@Dao
interface OrderHistoryItemDao {

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(item: OrderHistoryItem): Long

    @Delete
    fun delete(item: OrderHistoryItem)

    @Query("SELECT * FROM order_history_item")
    fun getAllFlowable(): Flowable<List<OrderHistoryItem>>

    @Transaction
    @Query("SELECT * FROM order_history_item")
    fun loadOrdersWithItems(): Flowable<List<OrderWithItems>>

    @Query("DELETE FROM order_history_item")
    fun deleteAll()

    companion object {
        private val dao get() = db.orderHistoryItemDao()

        fun getAllOrdersWithItemsFlowable(): Flowable<List<OrderWithItems>> = dao.loadOrdersWithItems()

        fun insertOrderWithItems(item: OrderWithItems): Observable<Unit> {
            return makeObservable {
                // The order's generated row id is needed before any item can point to it. Items
                // are inserted one by one with no enclosing transaction, so a failure partway
                // leaves the order and the earlier items stored.
                val historyItemDbId = dao.insert(item.order)
                item.items.forEach {
                    it.orderHistoryItemDbId = historyItemDbId
                    db.orderedItemDao().insert(it)
                }
            }
        }

        fun deleteAll() = dao.deleteAll()

        fun deleteAllObservable(): Observable<Any> {
            return makeObservable {
                dao.deleteAll()
            }
        }

        fun deleteObservable(item: OrderHistoryItem): Observable<Any> {
            return makeObservable {
                dao.delete(item)
            }
        }
    }
}
