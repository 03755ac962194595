/*
 * Checks the share text from the server and that Http.loadWithCache fetches a city's frames page.
 * The load reports through callbacks, so a CompletableFuture collects either the HTML or the
 * failure.
 */
package ru.selvavio.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import ru.http.Http
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class PagesApiTest : StandInTest() {
    @Test
    fun shareTextAndFramesPage() {
        assertEquals("Заказывайте у нас в Москве: скидка 5% на каждый заказ", SelvaVioApi.getShareText().blockingGet().share_text)

        val page = CompletableFuture<String>()
        // Frames pages sit beside the api path of the endpoint and take empty name, phone and
        // token parameters.
        val url = Restaurant.endpoint.removeSuffix("api/") + "frames/stock.php?name=&phone=&token="
        Http.getInstance().loadWithCache(app, url, object : Http.PageLoadCallback {
            override fun onFailure(e: IOException) {
                page.completeExceptionally(e)
            }

            override fun onResponse(html: String) {
                page.complete(html)
            }
        })
        // The answer may come on the main looper or on another thread.
        for (i in 0 until 500) {
            if (page.isDone) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Waits at most one more second. A failure passed to onFailure is rethrown here wrapped in
        // an ExecutionException.
        val html = page.get(1, TimeUnit.SECONDS)
        assertTrue(html, html.contains("<h1>Акции</h1>") && html.contains("SALE10: скидка 10% на заказ от 500 ₽"))
    }
}
