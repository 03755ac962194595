package ru.selvavio.api

import android.app.Application
import android.net.Uri
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.selvavio.restaurant.R
import stubs.server.StubServer

/**
 * Starts the stand-in server at the port of the app's cities_url setting and points the client at
 * the first city, as the app does when a city is chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class StandInTest {
    lateinit var app: Application
    lateinit var server: StubServer

    @Before
    fun startServer() {
        // A plain Application, not the app's own, so nothing loads at start.
        app = RuntimeEnvironment.getApplication()
        // The port comes from cities_url, so the client finds the server without changing
        // settings.
        server = StubServer.start(Uri.parse(app.getString(R.string.cities_url)).port)
        SelvaVioApi.init(app)
        // Points at city 1; tests may switch to another city.
        Restaurant.endpoint = SelvaVioApi.getCities().blockingGet().first { it.id == "1" }.endpoint + "api/"
    }

    /**
     * The server lives for one test, and each test gets a fresh one.
     */
    @After
    fun stopServer() = server.stop()
}
