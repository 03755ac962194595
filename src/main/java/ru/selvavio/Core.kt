/*
 * Sets up application-wide services from CoreBase. init configures fonts, the API client, and the
 * MENU and BROWSER modules with this app's log, toast and factory adapters. onApplicationCreate
 * starts push notifications and analytics. It also broadcasts changes of a menu item's
 * modificator. A notification tap clears App.instance.startSplash and opens MainActivity, which
 * makes AppSplashActivity close on its next start instead of running the normal order.
 */
package ru.selvavio

import android.app.Application
import android.content.Intent
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import ru.garralia.BROWSER
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.browser.BrowserFactory
import ru.selvavio.menu.MenuFactory
import ru.quaretia.MENU

class Core: CoreBase() {
    companion object {
        const val MENU_ITEM_ID_KEY = "MENU_ITEM_ID_KEY"
        const val MENU_ITEM_MODIFICATOR_ID_KEY = "MENU_ITEM_MODIFICATOR_ID_KEY"
        const val MENU_ITEM_MODIFICATOR_CHANGED_ACTION = "MENU_ITEM_CHANGED_ACTION"
        /**
         * Receivers get the action with both ids as string extras, and either may be null.
         */
        fun sendMenuItemModificatorChangedBroadcast(itemId: String?, modificatorId: String?) {
            App.instance.sendBroadcast(Intent(MENU_ITEM_MODIFICATOR_CHANGED_ACTION).apply {
                putExtra(MENU_ITEM_ID_KEY, itemId)
                putExtra(MENU_ITEM_MODIFICATOR_ID_KEY, modificatorId)
            })
        }
    }

    override fun init(application: Application) {
        // ViewPump has to be set up before views are inflated for the Calligraphy default font to
        // apply.
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                .setDefaultFontPath(application.getString(R.string.app_font))
                .setFontAttrId(R.attr.fontPath)
                .build()))
            .build())

        SelvaVioApi.init(application)

        MENU.init(application, AppLog.Adapter(),
            AppToast.Adapter(), MenuFactory())
        BROWSER.init(application, AppLog.Adapter(),
            AppToast.Adapter(), BrowserFactory())
    }

    override fun onApplicationCreate(application: Application) {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(application)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler { result ->
            App.instance.startSplash = false

            Intent(application, MainActivity::class.java).apply {
                putExtra("FRAGMENT_KEY", "STOCK_FRAGMENT_KEY")
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }.run(application::startActivity)
        }

        YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build().run {
            YandexMetrica.activate(application, this)
            YandexMetrica.enableActivityAutoTracking(application)
        }
    }
}
