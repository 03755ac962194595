/*
 * Handles loading, navigation and errors for the WebView that shows the payment page, and reports
 * back through a PaymentWebViewListener. An SSL error is passed over only when the server
 * certificate matches one of the certificates the listener supplies. Otherwise a dialog explains
 * the error, and the load is cancelled. Page start and finish switch the listener's loading state
 * on and off. Every clicked link is loaded in the same view, and a link to the return URL also
 * reports its orderId query value.
 */
package ru.selvavio

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import java.util.Arrays

class PaymentWebViewClient(private val listener: PaymentWebViewListener) : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Log.w(TAG, "SSL Error " + error?.primaryError)

        // The saved state of a certificate is a Bundle, and a match is decided by comparing the
        // error certificate's state with each known certificate's state, field by field.
        val cert = listener.certificates
        val sslCert = error?.certificate
        val state = SslCertificate.saveState(sslCert)

        // proceed silently when the certificate matches one of the known certificates
        main@ for (c in cert) {
            // A candidate must first match by its string form. Then every key in the known
            // certificate's state must agree: byte arrays are compared by content and other values
            // with equals. A key whose value is null in the error certificate's state does not
            // count as a mismatch. Any disagreement jumps to the next known certificate.
            if (TextUtils.equals(sslCert.toString(), c.toString())) {
                val mapState = SslCertificate.saveState(c)

                for (key in mapState.keySet()) {
                    val valA = state.get(key)
                    val valB = mapState.get(key)
                    if (valA is ByteArray && valB is ByteArray) {
                        if (!Arrays.equals(valA, valB)) {
                            continue@main
                        }
                    } else if (valA != null && valA != valB) {
                        continue@main
                    }
                }
                // Only a full match reaches here, and the load goes on without asking the user.
                handler?.proceed()
                return
            }
        }

        var message = "SSL Certificate error: " + error?.primaryError
        // Four error codes get their own text, and any other code keeps the generic message with
        // its number.
        when (error?.primaryError) {
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted"
            SslError.SSL_EXPIRED -> message = "Истёк срок действия сертификата"
            SslError.SSL_IDMISMATCH -> message = "Hostname mismatch"
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid"
        }
        // The dialog has no way to continue the load. Both its button and cancelling the dialog,
        // for example with Back, cancel the handler.
        val builder = AlertDialog.Builder(listener.context)
        builder.setOnCancelListener { _ -> handler?.cancel() }
        builder.setMessage(message)
            .setNegativeButton("Отмена"
            ) { _, _ -> handler?.cancel() }

        val dialog = builder.create()
        dialog.show()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.setLoading(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.setLoading(false)
    }

    /**
     * The payment result is reported when the clicked URL contains the return URL and carries an
     * orderId parameter, so "...?orderId=42" reports "42". Without orderId, nothing is reported.
     * In either case the URL is loaded in this view and true is returned.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            if (it.contains(PaymentActivity.returnUrl)) {
                val orderId = Uri.parse(it).getQueryParameter("orderId")
                orderId?.let { id ->
                    listener.onPaymentResult(id)
                }
            }
        }

        view?.loadUrl(url)
        return true
    }

    /**
     * Handles the request-based callback the same way as the URL-based one. Below Lollipop it
     * returns false and leaves the load to the WebView itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val url = request?.url?.toString()
            url?.let {
                if (it.contains(PaymentActivity.returnUrl)) {
                    val orderId = request?.url?.getQueryParameter("orderId")
                    orderId?.let { id ->
                        listener.onPaymentResult(id)
                    }
                }
            }
            view?.loadUrl(url)
            true
        } else false
    }

    /**
     * Load errors are only logged, and the WebView keeps its default handling.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Log.e(TAG, description)
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Log.e(TAG, error.toString())
        super.onReceivedError(view, request, error)
    }

    companion object {
        const val TAG = "PaymentWebViewClient"
    }
}
