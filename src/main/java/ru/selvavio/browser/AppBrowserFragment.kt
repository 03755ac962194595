/*
 * Open base fragment that shows a page through BrowserFragment using its own layout. On each
 * resume it resets the action bar to the fragment's title, clears any icon and shows a back arrow
 * as the up indicator. newInstance stores only non-null title and URL arguments.
 */
package ru.selvavio.browser

import android.os.Bundle

import ru.garralia.fragments.BrowserFragment
import ru.selvavio.R

open class AppBrowserFragment : BrowserFragment() {

	private fun restoreState() {
		setSupportActionBarText(fragmentTitle)
		setSupportActionIcon(null)
		supportActionBar?.setIcon(null)
		supportActionBar?.setHomeButtonEnabled(false)
		// Subclasses that call super.onResume get these settings first and can replace them
		// afterwards.
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
	}

	override fun onResume() {
		super.onResume()
		restoreState()
	}

	override val viewResId = R.layout.fragment_other_browser

	companion object {
		fun newInstance(title: String?, url: String?): BrowserFragment {
			val args = Bundle()
			if (url != null) args.putString(URL_KEY, url)
			if (title != null) args.putString(TITLE_KEY, title)
			val fragment = AppBrowserFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
