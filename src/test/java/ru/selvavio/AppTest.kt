package ru.selvavio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.selvavio.api.Restaurant
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.City
import ru.selvavio.data.repositories.CitiesRepository
import stubs.server.StubServer

/**
 * The app as the launcher starts it (the Application from the manifest), against the stand-in
 * server, which runs before the Application loads the cities. The app's classes get a sandbox of
 * their own, so its singletons (the city repository) start fresh, not from another test class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.selvavio.data"])
abstract class AppTest {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Polls for up to 10 s, advancing the main looper 20 ms per round so posted and delayed work
     * runs. It fails with "timed out".
     */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Picks the city as the cities screen does and waits until the app points at it. */
    fun pickCity(id: String): City {
        // The cities load asynchronously after the Application starts.
        waitFor { CitiesRepository.instance.citiesSubject.value?.isNotEmpty() == true }
        val city = CitiesRepository.instance.citiesSubject.value!!.first { it.id == id }
        CitiesRepository.instance.setCity(city)
        // The city's endpoint plus "api/" is applied later than setCity returns.
        waitFor { Restaurant.endpoint == city.endpoint + "api/" }
        return city
    }

    /** The next activity that the app starts. */
    fun nextStarted(): Intent {
        // Peeks first, so the wait leaves the intent for the line below to take.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The screen that the launcher icon leads to. */
    fun startFromLauncher(): String? {
        // The splash screen decides where to go and starts it; returns the class name of that
        // screen.
        Robolectric.buildActivity(AppSplashActivity::class.java).setup()
        return nextStarted().component?.className
    }

    /**
     * Goes through the SMS login. The code is read from the server's record of sent codes, and the
     * session token is returned.
     */
    fun login(phone: String): String {
        val token = SelvaVioApi.sendSmsCode(phone, "device-1").blockingGet().token!!
        return SelvaVioApi.checkSmsCode(token, server.smsCodes[phone]!!).blockingGet().token!!
    }

    fun <T : Activity> start(intent: Intent, type: Class<T>) = Robolectric.buildActivity(type, intent).setup()

    companion object {
        /** The port of the app's cities_url setting. */
        const val PORT = 18765
        // Shared by all tests of a class. It starts before the first test, so it answers when the
        // Application loads the cities.
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
