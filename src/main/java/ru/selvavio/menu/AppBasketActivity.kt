package ru.selvavio.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ru.brisarex.getBoolean
import ru.brisarex.setLightNavigationBar
import ru.selvavio.R
import ru.quaretia.BasketActivity

/**
 * Basket screen that additionally switches to a light navigation bar when the app's
 * light-status-bar boolean resource is true. The companion startActivity opens it from any
 * activity.
 */
class AppBasketActivity : BasketActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getBoolean(this, R.bool.app_windowLightStatusBar)) {
            setLightNavigationBar(this)
        }
    }

    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, AppBasketActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
