/*
 * Builds the browser fragment and its web view client; both methods are open, so a subclass can
 * return its own types.
 */
package ru.garralia

import androidx.fragment.app.Fragment

import ru.garralia.fragments.BrowserFragment

open class Factory {

    open fun newInstanceWebReservationFragment(
        title: String?,
        url: String?
    ): Fragment {
        return BrowserFragment.newInstance(title, url)
    }

    open fun newBrowserWebViewClient(listener: BrowserWebViewClient.IBrowserClientListener): BrowserWebViewClient {
        return BrowserWebViewClient(listener)
    }
}
