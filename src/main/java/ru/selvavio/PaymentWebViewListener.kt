/*
 * Host side of the payment WebView: it supplies the accepted certificates and a context, and
 * receives the loading state and the order id.
 */
package ru.selvavio

import android.content.Context
import android.net.http.SslCertificate

interface PaymentWebViewListener {
    val certificates: List<SslCertificate>
    fun setLoading(loading: Boolean)
    fun onPaymentResult(bankOrderId: String)
    val context: Context
}
