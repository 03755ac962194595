/*
 * Set as PaymentActivity's chrome client, adding nothing to WebChromeClient.
 */
package ru.selvavio

import android.webkit.WebChromeClient

class PaymentWebChromeClient : WebChromeClient()
