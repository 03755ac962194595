/*
 * Hosts one browser fragment in a screen whose title and URL come from intent extras. The static
 * starters put those extras into the intent; onCreate reads them and adds the fragment under a
 * fixed tag, which onBackPressed uses to find it again. Subclasses change the layout through
 * getViewResId and the fragment through createFragment. The action bar hides in landscape and
 * shows otherwise.
 */
package ru.garralia

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import ru.garralia.fragments.BrowserFragment
import ru.braretro.BaseActivity

open class BrowserActivity : BaseActivity() {

    companion object {
        /**
         * Extra key for the page URL, required by onCreate when the screen is first created.
         */
        val URL_KEY = "URL_KEY"

        fun startActivity(activity: Context, title: String, url: String) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("TITLE_KEY", title)
            intent.putExtra(URL_KEY, url)
            activity.startActivity(intent)
        }

        fun startActivity(
            activity: Context,
            title: String,
            url: String,
            iconResId: Int,
            backgroundResId: Int
        ) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("TITLE_KEY", title)
            intent.putExtra(URL_KEY, url)
            intent.putExtra("BACKGROUND_KEY", backgroundResId)
            intent.putExtra("ICON_KEY", iconResId)
            activity.startActivity(intent)
        }

        fun startAloneActivity(
            activity: Context,
            title: String,
            url: String,
            iconResId: Int,
            backgroundResId: Int
        ) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("TITLE_KEY", title)
            intent.putExtra(URL_KEY, url)
            intent.putExtra("BACKGROUND_KEY", backgroundResId)
            intent.putExtra("ICON_KEY", iconResId)
            // NEW_TASK lets this start from a Context that is not an activity, and the screen is
            // kept out of recents.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            activity.startActivity(intent)
        }

        /** Lets subclasses read getViewResId() in property form. */
        @JvmStatic
        protected val BrowserActivity.viewResId: Int get() = getViewResId()
    }


    protected open fun getViewResId(): Int {
        return R.layout.activity_web_reservation
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    protected fun configureActionBar(orientation: Int) {
        if (supportActionBar != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                supportActionBar!!.hide()
            } else {
                supportActionBar!!.show()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureActionBar(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewResId())
        configureActionBar(resources.configuration.orientation)
        if (intent != null) {
            if (intent.hasExtra("TITLE_KEY")) title = intent.getStringExtra(
                "TITLE_KEY"
            )
        }
        // Adding only on a fresh start avoids a second copy, since the fragment manager restores
        // the fragment after recreation.
        if (savedInstanceState == null) {
            // A missing URL extra makes url!! below throw.
            val url = intent.getStringExtra(URL_KEY)

            supportFragmentManager.beginTransaction()
                .add(R.id.webreserve_container, createFragment(url!!), "WebReservationFragment")
                .commit()
        }
    }


    protected open fun createFragment(url: String): Fragment {
        return BROWSER.getFactory().newInstanceWebReservationFragment(null, url)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Calls super directly, so the Up button skips the fragment's own back handling.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Requires the fragment under this tag to be a BrowserFragment; if it is absent the cast
        // throws.
        val fragment: BrowserFragment = supportFragmentManager.findFragmentByTag("WebReservationFragment") as BrowserFragment
        // The fragment returns true when it handled back itself; otherwise the default back
        // handling runs.
        if (fragment.onBackPressed().not()) {
            super.onBackPressed()
        }
    }
}
