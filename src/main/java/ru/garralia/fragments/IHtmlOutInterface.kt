package ru.garralia.fragments

import androidx.core.util.Pair

/**
 * What the page's script hands to the app through HtmlOutInterface.
 */
interface IHtmlOutInterface {
    /**
     * When called from HtmlOutInterface this runs on the WebView's JavaScript thread, not the main
     * thread.
     */
    fun saveFormValues(values: List<Pair<String, String>>)
}
