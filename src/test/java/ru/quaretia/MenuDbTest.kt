/*
 * Tests the menu module's DAOs on the per-city database that MENU opens. The first test writes a
 * basket row; changeDb to city 2 then creates "2_menu_database", sends DB_CHANGED_ACTION once, and
 * leaves the new basket empty. The second test toggles a favourite on and off and stores, reads
 * and deletes an order with its items. The third checks that menuMinusOrderObservable lowers a
 * row's count and deletes a row at one. Writes go through io, off the test thread.
 */
package ru.quaretia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.FavoriteItemDao
import ru.quaretia.db.OrderHistoryItemDao
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.OrderHistoryItem
import ru.quaretia.model.OrderWithItems
import ru.quaretia.model.OrderedItem

class MenuDbTest : MenuTest() {
    /**
     * Each call builds a new object with the same fields, so the same id can be inserted again as
     * a separate object.
     */
    private fun item(id: String) = BarMenuItem().apply { this.id = id; title = "Чай"; cost = "100" }

    @Test
    fun initOpensTheDatabaseAndChangeDbSwitchesCityAndTellsListeners() {
        io { BasketItemDao.insertOneItemObservable(item("2002")).blockingFirst() }
        assertEquals(listOf("2002"), io { BasketItemDao.getAllSingle().blockingGet() }.map { it.id })

        var told = 0
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { told++ }
        }, IntentFilter(MENU.DB_CHANGED_ACTION))
        MENU.endpoint = "http://127.0.0.1:$PORT/city/2/api/"
        MENU.changeDb(app, "2")
        waitFor { told == 1 }
        assertTrue(app.getDatabasePath("2_menu_database").exists())
        // The basket is now read from city 2's database, so the row inserted earlier is not there.
        assertTrue(io { BasketItemDao.getAllSingle().blockingGet() }.isEmpty())
    }

    @Test
    fun favouritesAndOrderHistoryStoreReadAndDelete() {
        val tea = item("2002")
        // toggleFavorite returns true when it adds the item and false when it removes it.
        assertEquals(true, io { FavoriteItemDao.toggleFavorite(tea)!! })
        assertEquals(listOf("2002"), FavoriteItemDao.getByIdFlowable("2002").blockingFirst().map { it.id })
        assertEquals(false, io { FavoriteItemDao.toggleFavorite(tea)!! })
        assertTrue(FavoriteItemDao.getByIdFlowable("2002").blockingFirst().isEmpty())

        val order = OrderWithItems().apply {
            order = OrderHistoryItem().apply { id = "1001"; number = "1001"; sum = 200.0; state = "В пути" }
            items = listOf(OrderedItem.createFromItem(tea.apply { ordersCount = 2 }))
        }
        io { OrderHistoryItemDao.insertOrderWithItems(order).blockingFirst() }
        val stored = OrderHistoryItemDao.getAllOrdersWithItemsFlowable().blockingFirst().single()
        assertEquals("1001", stored.order.number)
        // The ordersCount set on the item before createFromItem is kept on the stored ordered
        // item.
        assertEquals(listOf("2002" to 2), stored.items.map { it.id to it.ordersCount })

        io { OrderHistoryItemDao.deleteObservable(stored.order).blockingFirst() }
        assertTrue(OrderHistoryItemDao.getAllOrdersWithItemsFlowable().blockingFirst().isEmpty())
    }

    @Test
    fun basketMinusDecrementsTheLastMatchingRowAndDeletesItAtOne() {
        val tea = item("2002").apply { ordersCount = 3; mods = "[]" }
        io { BasketItemDao.insertItemObservable(tea).blockingFirst() }
        io { BasketItemDao.insertOneItemObservable(item("2002")).blockingFirst() }

        io { BasketItemDao.menuMinusOrderObservable(tea) { it.mods == "[]" }.blockingFirst() }
        // With the predicate, only the first row (mods "[]") matches, so its count drops from 3 to
        // 2 and the other row stays at 1.
        assertEquals(listOf(2, 1), io { BasketItemDao.getAllSingle().blockingGet() }.map { it.ordersCount })
        io { BasketItemDao.menuMinusOrderObservable(tea).blockingFirst() }
        // Without a predicate both rows match; the last one, at count one, is deleted rather than
        // set to zero, which leaves [2].
        assertEquals(listOf(2), io { BasketItemDao.getAllSingle().blockingGet() }.map { it.ordersCount })
    }
}
