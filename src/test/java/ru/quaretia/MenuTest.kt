/*
 * Shared base for the menu tests. TestApp is the Application that Robolectric creates; it collects
 * Rx subscriptions so that closeMenu can dispose them. TestLog prints errors, and TestToast shows
 * real toasts that ShadowToast can read. Before each test MENU.init runs. serveMenu starts the
 * stub server on PORT, points the endpoint at city 1, and waits for a newly loaded MenuData.
 * waitFor polls while idling the main looper, and io runs a block on the Rx io scheduler and waits
 * for its result.
 */
package ru.quaretia

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.brisarex.interfaces.IApp
import ru.brisarex.interfaces.ILog
import ru.brisarex.interfaces.IToast
import ru.quaretia.service.ApiService
import stubs.server.StubServer

/** The app's Application implements IApp, which the menu's ApiService hands its streams to. */
class TestApp : Application(), IApp {
    val disposables = CompositeDisposable()
    override fun addToDisposable(disposable: Disposable?) {
        // A null disposable is ignored.
        disposable?.let { disposables.add(it) }
    }
}

object TestLog : ILog {
    override fun e(context: Context?, ex: Throwable) = ex.printStackTrace()
    override fun e(ex: Throwable) = ex.printStackTrace()
}

object TestToast : IToast {
    /**
     * A real Toast is shown so tests can read the latest one through ShadowToast.
     */
    private fun show(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { show() }
    override fun error(context: Context, message: String) = show(context, message)
    override fun warning(context: Context, message: String) = show(context, message)
    override fun info(context: Context, message: String) = show(context, message)
    override fun success(context: Context, message: String) = show(context, message)
    override fun success(context: Context, message: String, duration: Int) = show(context, message)
}

/**
 * Starts the menu module as the app does (MENU.init with a Factory); serveMenu points it at the
 * stand-in server's city 1 and loads the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
abstract class MenuTest {
    lateinit var app: TestApp
    private var server: StubServer? = null

    @Before
    fun initMenu() {
        app = RuntimeEnvironment.getApplication() as TestApp
        // Runs before each test, so every test starts with the module set up on this test's
        // application.
        MENU.init(app, TestLog, TestToast, Factory())
    }

    @After
    fun closeMenu() {
        // Disposing stops the test's subscriptions before the server goes away, so they do not
        // keep reacting afterwards.
        app.disposables.dispose()
        stopServer()
    }

    fun serveMenu() {
        // The port is fixed, so the endpoint set next can name it.
        server = StubServer.start(PORT)
        MENU.endpoint = "http://127.0.0.1:$PORT/city/1/api/"
        // Kept so the wait below can tell the reload's result from the menu already held, by
        // object identity.
        val before = ApiService.menuData
        ApiService.resetMenuDataObservable()
        waitFor { ApiService.menuData.let { it != null && it !== before } }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /**
     * Searches the top-level sections under the root and their direct subsections; first throws if
     * no section has the id.
     */
    fun section(id: String) = ApiService.menuData!!.sections!![0].sections.let { all ->
        (all + all.flatMap { it.sections }).first { it.id == id }
    }

    fun waitFor(condition: () -> Boolean) {
        // Ten-second deadline; check throws IllegalStateException("timed out") once it passes.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Moves the main looper's clock on by 20 ms and runs the tasks that become due; the
            // sleep gives background threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The database refuses the main thread, which is the test's thread. */
    fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    companion object {
        // One fixed port, shared by the stub server and every endpoint URL built in the tests.
        const val PORT = 18791
    }
}
