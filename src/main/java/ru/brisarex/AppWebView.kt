/*
 * A plain WebView whose overloaded constructors let layouts and code create it.
 */
package ru.brisarex

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
