/*
 * Browser screen for bonus info, started with a title and a page URL as intent extras. It uses its
 * own layout and puts a close icon in place of the up arrow.
 */
package ru.selvavio.bonuses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.brisarex.getBoolean
import ru.brisarex.setLightNavigationBar
import ru.selvavio.R
import ru.selvavio.browser.AppBrowserActivity

class BonusesInfoActivity : AppBrowserActivity() {

    companion object {

        fun startActivity(activity: Context, title: String, url: String) {
            activity.startActivity(Intent(activity, BonusesInfoActivity::class.java).putExtra(TITLE_KEY, title).putExtra(URL_KEY, url))
        }

        protected val URL_KEY = "URL_KEY"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewResId)
        // The light navigation bar is set only when the app's boolean resource asks for a light
        // status bar.
        if (getBoolean(this, R.bool.app_windowLightStatusBar))
            setLightNavigationBar(this)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun getViewResId(): Int {
        return R.layout.activity_bonuses_info
    }

}
