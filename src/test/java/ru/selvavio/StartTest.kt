/*
 * Checks where a launcher start leads and how a city choice spreads through the app.
 * startFromLauncher builds the splash activity and reports the class it starts next, so each
 * assert reads one routing decision for the current prefs and city. Choosing a city updates the
 * stored last city, both API endpoints and the menu database name. The last test opens a
 * notification through the handler registered with OneSignal and follows the intent that handler
 * starts.
 */
package ru.selvavio

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.quaretia.MENU
import ru.selvavio.api.Restaurant
import ru.selvavio.api.model.City
import ru.selvavio.bonuses.LoginActivity
import ru.selvavio.browser.AppActionsBrowserFragment
import ru.selvavio.data.PaperDb
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.menu.MenuFlowFragment

class StartTest : AppTest() {
    @Test
    fun firstStartListsTheCitiesAndThePickedOneLeadsToLogin() {
        // Setting an empty City clears the choice, so the launcher start routes to the city list.
        CitiesRepository.instance.setCity(City())
        assertEquals(CitiesActivity::class.java.name, startFromLauncher())
        val screen = start(Intent(app, CitiesActivity::class.java), CitiesActivity::class.java)
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The server returns two cities, and the list fills only after the asynchronous load.
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Казань", "Москва"), (0 until 2).map { (list.getChildAt(it) as TextView).text.toString() })

        // The second row in display order is the city with id 1, as the lastCity assert confirms.
        list.getChildAt(1).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
        assertEquals("1", PaperDb.lastCity?.id)
        val endpoint = "http://127.0.0.1:$PORT/city/1/api/"
        // Both the Restaurant and MENU endpoints switch to the chosen city's api path. They change
        // asynchronously, so the test waits for them.
        waitFor { Restaurant.endpoint == endpoint && MENU.endpoint == endpoint }
        // The menu database name is prefixed with the chosen city's id.
        waitFor { MENU.db.openHelper.databaseName == "1_menu_database" }
        // The closed screen no longer follows the cities.
        screen.destroy()
        assertFalse(CitiesRepository.instance.citiesSubject.hasObservers())
    }

    @Test
    fun withACityTheLoginOrTheUserCheckDecides() {
        // Each startFromLauncher call builds a fresh splash, so the four asserts see four routing
        // decisions in order.
        pickCity("1")
        assertEquals(LoginActivity::class.java.name, startFromLauncher())
        AppPrefs.bonusesSkippedByUser = true
        assertEquals(MainActivity::class.java.name, startFromLauncher())
        AppPrefs.bonusesSkippedByUser = false
        AppPrefs.token = login("89990000001")
        assertEquals(MainActivity::class.java.name, startFromLauncher())
        // With an unknown token and the login not skipped, the start goes back to the login.
        AppPrefs.token = "no-such-token"
        assertEquals(LoginActivity::class.java.name, startFromLauncher())
    }

    @Test
    fun openingANotificationShowsTheStockTab() {
        pickCity("1")
        AppPrefs.bonusesSkippedByUser = true
        val main = start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        val tab = { main.get().supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.findFragmentById(R.id.fragment_container) }
        waitFor { tab() is MenuFlowFragment }

        // The handler is read by reflection from OneSignal's static field, so get takes null. The
        // field must already be set during app start, or the cast fails.
        val handler = OneSignal::class.java.getDeclaredField("notificationOpenedHandler")
            .apply { isAccessible = true }.get(null) as OneSignal.OSNotificationOpenedHandler
        // The handler is called with null, so this test covers only behaviour that does not read
        // the notification itself.
        handler.notificationOpened(null)
        assertFalse(app.startSplash)
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // MainActivity is singleTask, so the running screen gets the intent.
        main.newIntent(intent)
        waitFor { tab() is AppActionsBrowserFragment }
        assertEquals(R.id.miStock, main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}
