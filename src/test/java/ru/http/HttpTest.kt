/*
 * Tests Http against a local HttpServer. /form echoes the request method and body, and /page
 * returns fixed HTML. One test posts form pairs, checks their encoding, and checks that a path
 * with no handler throws IOException. The other test loads a page through loadWithCache, stops the
 * server, and expects the same page back from the cache, while a URL that was never loaded reports
 * failure. load turns the callback into a blocking result.
 */
package ru.http

import androidx.core.util.Pair
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The server binds its address when it is created, so the port is known here, before start.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    @Before
    fun start() {
        // The echo lets the assertion see exactly which method and encoded body Http sent.
        server.createContext("/form") { reply(it, it.requestMethod + " " + String(it.requestBody.readBytes())) }
        server.createContext("/page") { reply(it, "<html>Menu of the day</html>") }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun postsAFormAndFailsOnAnErrorStatus() {
        val reply = Http.getInstance().performPost("$base/form", listOf(Pair("name", "dj"), Pair("password", "a&b")))
        // The "&" inside a value is encoded as %26, so it does not split the form into another
        // pair.
        assertEquals("POST name=dj&password=a%26b", reply)
        // HttpServer answers a path with no context with 404, and performPost turns that status
        // into an IOException.
        assertThrows(IOException::class.java) { Http.instance.performPost("$base/missing") }
    }

    @Test
    fun loadsAPageAndFallsBackToItsCachedCopy() {
        assertEquals("<html>Menu of the day</html>", load("$base/page"))
        server.stop(0)
        // The server is stopped, so this copy can only come from what the first load stored.
        assertEquals("<html>Menu of the day</html>", load("$base/page"))
        assertEquals("failed", load("$base/never-loaded"))
    }

    private fun load(url: String): String {
        val result = CompletableFuture<String>()
        Http.getInstance().loadWithCache(RuntimeEnvironment.getApplication(), url, object : Http.PageLoadCallback {
            override fun onFailure(e: IOException) {
                result.complete("failed")
            }

            override fun onResponse(page: String) {
                result.complete(page)
            }
        })
        // Waits at most ten seconds; if neither callback fires, get throws TimeoutException.
        return result.get(10, TimeUnit.SECONDS)
    }

    private fun reply(exchange: HttpExchange, text: String) {
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
