package ru.quaretia

import org.junit.Assert.assertEquals
import org.junit.Test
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
        waitFor { ApiService.menuData !== online }
        assertEquals(titles, ApiService.menuData!!.sections!![0].sections.map { it.title })
        assertEquals("101", section("101").items[0].sectionId)
    }
}
