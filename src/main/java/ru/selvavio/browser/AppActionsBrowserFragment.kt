/*
 * Browser fragment for the promotions screen that keeps AppBrowserFragment's behaviour but uses
 * its own layout. On every resume it installs the toolbar from its own view as the activity's
 * action bar, sets a fixed title and icon, and hides the up arrow. newInstance puts only non-null
 * title and URL into the arguments.
 */
package ru.selvavio.browser

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import ru.braretro.IBackButtonSupportFragment
import ru.garralia.fragments.BrowserFragment
import ru.selvavio.R

class AppActionsBrowserFragment : AppBrowserFragment(), IBackButtonSupportFragment {

	private fun restoreState() {

		// When the view or toolbar is missing, null is passed to setSupportActionBar and the title
		// step is skipped.
		val toolbar: Toolbar? = view?.findViewById(R.id.app_toolbar)
		(activity as AppCompatActivity).setSupportActionBar(toolbar)
		val toolbarTitle: TextView? = toolbar?.findViewById(android.R.id.title)
		toolbarTitle?.text = "Акции"

		supportActionBar?.setIcon(R.drawable.ic_bar_stock_active)
		supportActionBar?.setHomeButtonEnabled(false)
		supportActionBar?.setDisplayHomeAsUpEnabled(false)
	}

	override fun onResume() {
		super.onResume()
		// super.onResume runs the parent's own private restoreState first, so this call overrides
		// the title, icon and up arrow the parent just set.
		restoreState()
	}

	override val viewResId = R.layout.fragment_app_actions_browser

	companion object {
		fun newInstance(title: String?, url: String?): BrowserFragment {
			val args = Bundle()
			// A null argument leaves its key out of the bundle entirely rather than storing null.
			if (url != null) args.putString(URL_KEY, url)
			if (title != null) args.putString(TITLE_KEY, title)
			val fragment = AppActionsBrowserFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
