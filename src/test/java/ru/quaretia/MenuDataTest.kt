/*
 * Checks how ApiService loads the menu. The downloaded menu has its sections in order and each
 * item carries its section id, and after the server stops, a reset reloads the same menu from the
 * cache. The second test gets the cached menu and then the fresh one. It then checks that a later
 * basket change is reported only with the fresh menu.
 */
package ru.quaretia

import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.quaretia.db.BasketItemDao
import ru.quaretia.model.MenuData
import ru.quaretia.service.ApiService

class MenuDataTest : MenuTest() {
    @Test
    fun menuDownloadsIsCachedAndReloadsFromTheCacheWhenTheServerIsAway() {
        serveMenu()
        val online = ApiService.menuData!!
        val titles = online.sections!![0].sections.map { it.title }
        assertEquals(listOf("Пицца", "Напитки", "Десерты"), titles)
        assertEquals("101", section("101").items[0].sectionId)

        stopServer()
        ApiService.resetMenuDataObservable()
        // The reset must produce a new MenuData object, and with the server stopped it can only be
        // built from the cache.
        waitFor { ApiService.menuData !== online }
        assertEquals(titles, ApiService.menuData!!.sections!![0].sections.map { it.title })
        assertEquals("101", section("101").items[0].sectionId)
    }

    @Test
    fun aBasketChangeAfterTheCachedThenTheFreshMenuCountsOnTheFreshMenuOnly() {
        serveMenu()
        val menus = CopyOnWriteArrayList<MenuData>()
        // skip(1) drops the menu already held before the reset, so menus collects only what the
        // reset produces.
        app.addToDisposable(ApiService.getApiDataObservable().skip(1).subscribe { menus += it })
        ApiService.resetMenuDataObservable()
        waitFor { menus.size == 2 } // the cached menu, then the fresh one
        val fresh = menus[1]
        val basket = CopyOnWriteArrayList<MenuData>()
        app.addToDisposable(ApiService.getBasketDataObservable().subscribe { basket += it })
        waitFor { basket.lastOrNull() === fresh }

        basket.clear()
        io { BasketItemDao.insertOneItemObservable(fresh.sections!![0].sections[1].items[0]).blockingFirst() }
        waitFor { basket.any { it === fresh } }
        // Gives any late emission time to arrive, so the next check would catch a basket update
        // built on the cached menu.
        Thread.sleep(500)
        assertTrue(basket.all { it === fresh })
    }
}
