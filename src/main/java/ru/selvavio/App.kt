/*
 * Application class that sets up crash reporting, storage and background jobs, and keeps a
 * process-wide set of Rx subscriptions. ACRA is configured in attachBaseContext, before onCreate,
 * so failures in the remaining setup can be reported. onCreate subscribes to the current city and
 * points the restaurant and menu APIs and the menu database at each city that arrives. Other code
 * registers subscriptions through addToDisposable, and all of them are disposed together in
 * onTerminate.
 */
package ru.selvavio

import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDexApplication

import com.evernote.android.job.JobManager

import io.paperdb.Paper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.acra.ACRA
import org.acra.config.httpSender
import org.acra.config.limiter
import org.acra.config.toast
import org.acra.data.StringFormat
import org.acra.ktx.initAcra
import org.acra.sender.HttpSender

import ru.brisarex.addTo
import ru.brisarex.interfaces.IApp
import ru.selvavio.api.Restaurant
import ru.selvavio.data.repositories.CitiesRepository
import ru.quaretia.MENU
import ru.quaretia.service.ApiService

class App : MultiDexApplication(), IApp {

    companion object {
        /**
         * Reassigned in init to the object Android actually constructs, so static code such as
         * AppLog and ActivityManager can reach it.
         */
        var instance: App = App()
            private set
    }

    var startSplash = true

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        configAcra()
        // Core init failures are logged and swallowed so startup continues.
        try {
            CoreFactory.getCoreBase().init(this)
        } catch (ex: Throwable) {
            AppLog.e(this, ex)
        }
    }

    private fun configAcra() {
        // Skipped inside ACRA's separate sender process.
        if (ACRA.isACRASenderServiceProcess()) return
        initAcra {
            //core configuration:
            setBuildConfigClass(BuildConfig::class.java)
            setReportFormat(StringFormat.KEY_VALUE_LIST)
            httpSender {
                //required
                setHttpMethod(HttpSender.Method.POST)
                setUri("https://crash-reports.example/acra.php?email=reports@example.com&token=YOUR_TOKEN&key=YOUR_KEY&")
            }
            // Limiters
            limiter {}


            // Toasts
            toast {
                //required
                setText(getString(R.string.crash_toast_text))
            }
        }
    }


    override fun onCreate() {
        super.onCreate()

        // Paper is initialised before anything else in onCreate; a failure is only logged.
        initPaper()

        try {
            CoreFactory.getCoreBase().onApplicationCreate(this)
        } catch (ex: Throwable) {
            AppLog.e(this, ex)
        }
        try {
            JobManager.create(this)

        } catch (ex: Throwable) {
            AppLog.e(this, ex)
        }

        CitiesRepository.instance.citySubject
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Cities without an id are ignored. For an endpoint ending in a slash, both
                    // APIs get that endpoint plus api/; a null endpoint leaves just api/. The menu
                    // database is switched by city id, and only then is the menu data observable
                    // reset.
                    if (it.id == null) return@subscribe
                    Restaurant.endpoint = (it.endpoint ?: "") + "api/"
                    MENU.endpoint = (it.endpoint ?: "") + "api/"
                    MENU.changeDb(this, it.id?.toString() ?: "none")
                    ApiService.resetMenuDataObservable()

                }, {
                    AppLog.e(it)
                })
                .addTo(compositeDisposable)

    }

    private fun initPaper() {
        try {
            Paper.init(this)
        } catch (ex: Throwable) {
            AppLog.e(ex)
        }
    }

    /**
     * Null disposables are ignored.
     */
    override fun addToDisposable(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        compositeDisposable.dispose()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)


        try {
            CoreFactory.getCoreBase().onConfigurationChanged(this, newConfig)
        } catch (ex: Throwable) {
            AppLog.e(this, ex)
        }
    }
}
