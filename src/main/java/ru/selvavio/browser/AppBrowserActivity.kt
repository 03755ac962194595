/*
 * Activity built on BrowserActivity that installs the app toolbar with a close icon as its up
 * indicator and lets that button act as back. startActivity sends the page title and URL as intent
 * extras. The light navigation bar is applied only when the app_windowLightStatusBar resource is
 * true.
 */
package ru.selvavio.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import ru.garralia.BrowserActivity
import ru.brisarex.getBoolean
import ru.brisarex.setLightNavigationBar
import ru.selvavio.R

open class AppBrowserActivity : BrowserActivity() {

	companion object {
		protected val URL_KEY = "URL_KEY"

		fun startActivity(activity: Context, title: String, url: String) {
			// This always launches AppBrowserActivity itself, even when it is reached through a
			// subclass.
			val intent = Intent(activity, AppBrowserActivity::class.java)
			intent.putExtra(TITLE_KEY, title)
			intent.putExtra(URL_KEY, url)
			activity.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setSupportActionBar(findViewById<Toolbar>(R.id.app_toolbar))
		supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
		if (getBoolean(R.bool.app_windowLightStatusBar)) setLightNavigationBar()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The toolbar's home button, shown with the close icon, goes through back handling
			// rather than up navigation.
			android.R.id.home -> {
				onBackPressed()
				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
	}
}
