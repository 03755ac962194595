/*
 * Runs BrowserActivity against a local HttpServer and checks that it shows the page with
 * loadDataWithBaseURL, using the page URL as the base. BROWSER.init gets a log that fails the test
 * on any reported error, a toast that shows nothing, and a Factory. After the first page loads, a
 * link on the same site is passed to the WebView client. The test then checks that this new page
 * is the one shown again after the activity is recreated. waitForPage polls because loading
 * finishes later, through the main looper.
 */
package ru.garralia

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brisarex.interfaces.ILog
import ru.brisarex.interfaces.IToast

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    private val page = "<html><body>Menu of the day</body></html>"
    /**
     * Port 0 lets the system pick a free port, which the test reads back from server.address.port;
     * every path under /frames/ returns the same page.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/frames/") { exchange ->
            val bytes = page.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun showsThePageLoadedThroughHttp() {
        BROWSER.init(RuntimeEnvironment.getApplication(), object : ILog {
            // Any error the browser logs becomes an AssertionError, so a failed load fails the
            // test.
            override fun e(context: Context?, ex: Throwable?) = throw AssertionError(ex)
            override fun e(ex: Throwable?) = throw AssertionError(ex)
        }, NoToast, Factory())
        val url = "http://127.0.0.1:${server.address.port}/frames/stock.php"
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("TITLE_KEY", "Акции").putExtra(BrowserActivity.URL_KEY, url)
        // setup runs the activity through create, start and resume, so it starts loading the URL
        // given in the intent.
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        val activity = controller.get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webview))

        waitForPage(webView, url)
        assertEquals(page, webView.lastLoadDataWithBaseURL.data)
        assertEquals(url, webView.lastLoadDataWithBaseURL.baseUrl)
        // The title shown is the one from the TITLE_KEY extra.
        assertEquals("Акции", activity.findViewById<TextView>(android.R.id.title).text.toString())

        // A link of the same site opens in place; the page shown then is the one a rotation keeps.
        val next = "http://127.0.0.1:${server.address.port}/frames/news.php"
        // Robolectric's WebView renders nothing, so the link tap is made by calling the client
        // directly.
        webView.webViewClient.shouldOverrideUrlLoading(activity.findViewById(R.id.webview), next)
        waitForPage(webView, next)
        // recreate stands for a configuration change such as a rotation; the new activity must
        // show next rather than the URL from its intent.
        val rotated = shadowOf(controller.recreate().get().findViewById<WebView>(R.id.webview))
        waitForPage(rotated, next)
        assertEquals(next, rotated.lastLoadDataWithBaseURL.baseUrl)
    }

    private fun waitForPage(webView: org.robolectric.shadows.ShadowWebView, url: String) {
        // Polls for up to ten seconds, sleeping 20 ms and draining the main looper each time. If
        // the deadline passes it returns quietly, and the assertion that follows fails instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (webView.lastLoadDataWithBaseURL?.baseUrl != url && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Every toast method returns null, so no toast is shown.
     */
    private object NoToast : IToast {
        override fun error(context: Context?, message: String?): Toast? = null
        override fun warning(context: Context?, message: String?): Toast? = null
        override fun info(context: Context?, message: String?): Toast? = null
        override fun success(context: Context?, message: String?): Toast? = null
        override fun success(context: Context?, message: String?, duration: Int): Toast? = null
    }
}
