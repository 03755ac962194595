package ru.garralia

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports page loads to the listener and hands it the links of the page's own host, so that they
 * load through it; links to other hosts load in the WebView itself.
 */
open class BrowserWebViewClient(private val listener: IBrowserClientListener) : WebViewClient() {

    /**
     * getTargetUrlHost is asked on every navigation, so its value may change between loads.
     */
    interface IBrowserClientListener {
        fun setLoading(loading: Boolean, url: String?)
        fun loadEmptyPage()
        fun loadUrl(url: String?)
        fun setCurrentUrl(url: String?)
        fun getTargetUrlHost(): String
        fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean
        fun createPopupWebView(): WebView
        fun getPopupWebView(): WebView?
        fun setPopupWebView(view: WebView)
        fun getPopupWebViewContainer(): ViewGroup?
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        listener.setLoading(true, url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        listener.setLoading(false, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A url with no host, such as a mailto: link, has a null host and is left to the WebView.
        if (Uri.parse(url).host != listener.getTargetUrlHost()) return false
        // Returning true cancels the WebView's own load; the listener decides how to load the url.
        listener.loadUrl(url)
        return true
    }
}
