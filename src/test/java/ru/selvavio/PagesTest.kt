/*
 * Checks the web pages shown in the stock and more tabs. Pages are read back through Robolectric's
 * record of the last loadDataWithBaseURL call, so the tests match headings in the loaded HTML.
 * mainScreen marks the login as skipped and opens MainActivity on the tab named by the key,
 * returning the activity with its main fragment. The stock test follows a same-host link and
 * expects back to return to the previous page before closing. The more test logs in first, so the
 * share and rate intents can carry the user's data.
 */
package ru.selvavio

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.selvavio.browser.AppBrowserFragment

class PagesTest : AppTest() {
    private fun shown(fragment: Fragment) = fragment.childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Returns an empty string while nothing has been loaded, so the contains checks inside waitFor
     * keep waiting instead of failing on null.
     */
    private fun page(fragment: Fragment) = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL?.data ?: ""

    private fun mainScreen(tab: String): Pair<MainActivity, Fragment> {
        AppPrefs.bonusesSkippedByUser = true
        val activity = start(Intent(app, MainActivity::class.java).putExtra(MainFragment.FRAGMENT_KEY, tab), MainActivity::class.java).get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
    }

    @Test
    fun stockTabShowsThePageAndBackWalksItsHistoryFirst() {
        val city = pickCity("1")
        val (activity, main) = mainScreen(MainFragment.STOCK_FRAGMENT_KEY)
        // shown(main) is checked for null first because the tab fragment is added asynchronously
        // after the activity starts.
        waitFor { shown(main) != null && page(shown(main)!!).contains("<h1>Акции</h1>") }
        val stock = shown(main)!!
        val web = stock.requireView().findViewById<WebView>(R.id.webview)
        // A tap on a link of the page's own host.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${city.endpoint}frames/about.php")
        // The client loads the linked about page into the same WebView, so the stock fragment now
        // holds that page.
        waitFor { page(stock).contains("<h1>Контакты</h1>") }
        // Back first steps through the WebView's own history to the stock page. Only the next back
        // finishes the activity.
        activity.onBackPressed()
        waitFor { page(stock).contains("<h1>Акции</h1>") }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreTabOpensPagesInItsStackSharesAndRates() {
        pickCity("1")
        // A real token from the server's SMS flow is stored together with the name and phone,
        // because the rate link below embeds all three.
        val token = login("89990000001")
        AppPrefs.token = token
        AppPrefs.reg_name = "Иван"
        AppPrefs.reg_phone = "89990000001"
        val (activity, main) = mainScreen(MainFragment.MENU_FRAGMENT_KEY)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.miOther
        waitFor { shown(main) is OthersFlowFragment && shown(shown(main)!!) is OthersFragment }
        val others = shown(main)!!
        // Each row opens its page in the more tab's container, and back returns to the list, so
        // every row starts from the same state.
        for ((row, title) in listOf(R.id.feedback_view to "Оставить отзыв", R.id.about_view to "Контакты", R.id.delivery_view to "Доставка и оплата")) {
            activity.findViewById<View>(row).performClick()
            waitFor { shown(others) is AppBrowserFragment && page(shown(others)!!).contains("<h1>$title</h1>") }
            activity.onBackPressed()
            waitFor { shown(others) is OthersFragment }
        }

        activity.findViewById<View>(R.id.share_view).performClick()
        val share = nextStarted()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Заказывайте у нас в Москве: скидка 5% на каждый заказ", share.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<View>(R.id.rate_view).performClick()
        val rate = nextStarted()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The name is percent-encoded as UTF-8 in the query, and the token must be the one
        // returned by login.
        assertEquals("https://menu-service.example/app.php?name=%D0%98%D0%B2%D0%B0%D0%BD&phone=89990000001&token=$token", rate.dataString)
    }
}
