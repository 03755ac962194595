package ru.garralia

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.core.util.Pair
import ru.garralia.fragments.IHtmlOutInterface

/**
 * The page's script bridge, registered as "HtmlOutInterface": the page hands over its form as a
 * query string, e.g. HtmlOutInterface.saveFormValues("name=Ann&guests=2").
 */
class HtmlOutInterface(private val listener: IHtmlOutInterface) {
    @JavascriptInterface
    fun saveFormValues(query: String) {
        // The "?" makes Uri read the text as a query; a name sent twice yields one pair with its
        // first value.
        val uri = Uri.parse("?$query")
        listener.saveFormValues(uri.queryParameterNames.map { Pair(it, uri.getQueryParameter(it) ?: "") })
    }
}
