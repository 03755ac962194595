/*
 * onCreateWindow returns false when there is no container. Otherwise it builds the popup,
 * registers it with the listener and hands it back through the WebViewTransport in resultMsg.
 * onCloseWindow removes a window only while it is still the listener's current popup.
 */
package ru.garralia

import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands file choosing to the listener, and shows the page's window.open popups in a WebView over
 * the page, in the listener's popup container.
 */
open class BrowserWebChromeClient(private val listener: BrowserWebViewClient.IBrowserClientListener) : android.webkit.WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = listener.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Returning false tells WebView that no window was created.
        val container = listener.getPopupWebViewContainer() ?: return false
        val popup = listener.createPopupWebView()
        popup.settings.javaScriptEnabled = true
        popup.webViewClient = WebViewClient()
        // The popup shares this client, so its own window.open and close calls come back here.
        popup.webChromeClient = this
        container.addView(popup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener.setPopupWebView(popup)
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        // Sending the message completes window creation with the popup set on the transport.
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView) {
        // A window that is not the current popup is left in place.
        if (listener.getPopupWebView() == window) listener.getPopupWebViewContainer()?.removeView(window)
    }
}
