/*
 * Hosts an embedded web browser that opens the URL passed in its arguments or saved state. It can
 * load pages either through the `Http` cache helper or directly with stored form values appended
 * as query parameters. The current URL lives in `url` and feeds `mCachedHistory` through
 * `setCurrentUrl`. `onRefresh` reloads whatever `url` holds, and `onBackPressed` walks back
 * through the popup window, then the WebView's own history, then the cached list. The web clients
 * call back into the listener methods here for loading state, file choosing, popups and form
 * values.
 */
package ru.garralia.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.util.Pair
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.IOException
import java.net.URLDecoder

import ru.garralia.App
import ru.garralia.AppLog
import ru.garralia.BROWSER
import ru.garralia.BrowserWebChromeClient
import ru.garralia.BrowserWebViewClient
import ru.garralia.HtmlOutInterface
import ru.garralia.R
import ru.brisarex.AppWebView
import ru.brisarex.ResourcesUtils
import ru.braretro.BaseFragment
import ru.http.Http

/**
 * Acts as the listener for its own swipe-to-refresh layout, its HTML output interface and its
 * browser client, so all WebView callbacks land on this one object.
 */
open class BrowserFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, IHtmlOutInterface, BrowserWebViewClient.IBrowserClientListener {

    companion object {
        /**
         * Пример:
         *
         * val frag = BrowserFragment.newInstance("Shop", "https://shop.example/")
         *
         * @param url Ссылка на страницу.
         * @return Fragment.
         */
        fun newInstance(title: String?, url: String?): BrowserFragment {
            // The URL is stored under `URL_KEY`, which `onCreate` reads back; the title goes under
            // a separate literal key that this class never reads.
            val args = Bundle()
            if (url != null) {
                args.putString(URL_KEY, url)
            }
            if (title != null) {
                args.putString("TITLE_KEY", title)
            }

            val fragment = BrowserFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * `onActivityResult` uses this code to recognise the file chooser's result and ignores
         * every other request.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 1

        const val URL_KEY = "URL_KEY"
    }

    /** Ссылка на страницу без GET параметров.  */
    private var mOriginalUrl: String? = null
    /**
     * Holds the page currently shown; only `setCurrentUrl` changes it, and that method ignores
     * null or empty values.
     */
    protected var url: String? = null
        private set

    private var mWebViewContainer: ViewGroup? = null
    private var mWebView: AppWebView? = null
    private var popupWebView: WebView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Stores URL-decoded addresses in visit order without repeating the same address twice in a
     * row; `onBackPressed` uses it only when `usingCache()` is true.
     */
    private val mCachedHistory = ArrayList<String>()
    /**
     * Holds the WebView's pending file-chooser callback until a result arrives or the chooser
     * fails to start.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    private val emptyPage = "<html><head></head><body style=\"background-color: transparent;\"></body></html>"

    private val formValues: String
        get() {
            // Reads the query string that `saveFormValues` wrote, or an empty string if nothing
            // has been saved yet.
            val prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance())
            return prefs.getString("ReserveValues", "")!!
        }

    override fun getContext(): Context {
        return activity as Context
    }

    override fun getUniqueName(): String {
        return "WebReservationFragment"
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The original URL comes only from the arguments, never from saved state, so
            // `getTargetUrlHost` keeps pointing at the starting site.
            mOriginalUrl = args.getString(URL_KEY, "")
        }
        // Saved state takes priority over the arguments, so a recreated fragment reopens the last
        // page rather than the first; an empty string leaves `url` unset.
        setCurrentUrl((savedInstanceState ?: args ?: Bundle()).getString(URL_KEY, ""))
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) return
        if (null == mUploadMessage) return
        // A cancelled pick or a missing intent becomes null, and passing null tells the WebView
        // that no file was chosen.
        var result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
        if (result != null) {
            mUploadMessage!!.onReceiveValue(arrayOf(result))
        } else {
            mUploadMessage!!.onReceiveValue(null)
        }
        // The callback is used only once, so it is cleared after it has been answered.
        mUploadMessage = null
    }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
        // Double check that we don't have any existing callbacks
        if (mUploadMessage != null) {
            // Any earlier callback is answered with null before it is replaced, so no earlier
            // chooser request stays waiting for a reply.
            mUploadMessage!!.onReceiveValue(null)
            mUploadMessage = null
        }
        mUploadMessage = filePathCallback
        var intent: Intent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When `fileChooserParams` is null, the intent is also null and is passed on to
            // `startActivityForResult` as is.
            intent = fileChooserParams?.createIntent()
        } else {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "file/*"
        }

        try {
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            // If no activity can handle the intent, the callback is dropped and false is returned,
            // which tells the WebView that no chooser was shown.
            mUploadMessage = null
            Toast.makeText(activity!!.applicationContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // `onCreate` reads this value back, so the page survives recreation.
        outState.putString(URL_KEY, url)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears every item so the browser screen shows no options menu.
        menu.clear()
    }

    @LayoutRes
    protected open val viewResId: Int = R.layout.fragment_web_reservation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(viewResId, container, false)

        mWebViewContainer = view.findViewById(R.id.webview_frame)
        mSwipeRefreshLayout =  view.findViewById(R.id.refresh)
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setOnRefreshListener(this)
            mSwipeRefreshLayout!!.setEnabled(false)
        }
        mWebView =  view.findViewById(R.id.webview)
        mWebView!!.setBackgroundColor(ResourcesUtils.getColor(context, getWebViewBackgroundColorResId()))
        // Loads the blank transparent page before any settings are applied, so nothing shows until
        // `onRefresh` loads the real page.
        loadEmptyPage()

        val settings = mWebView!!.getSettings()
        settings.setPluginState(WebSettings.PluginState.ON)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(context.getCacheDir().getPath())
        // The cache mode is no-cache for the WebView itself, while the cached path goes through
        // `Http.loadWithCache` instead.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false)
            settings.setAllowUniversalAccessFromFileURLs(false)
        }
        settings.setDatabaseEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setEnableSmoothTransition(true)
        settings.setSupportZoom(true)
        settings.setJavaScriptEnabled(true)

        if (mWebView != null) {
            // Exposes `HtmlOutInterface` to page JavaScript under that name, with this fragment as
            // its receiver.
            mWebView!!.addJavascriptInterface(HtmlOutInterface(this), "HtmlOutInterface")
        }

        if (mWebView != null) {
            // The client comes from the `BROWSER` factory and reports back to this fragment as its
            // listener.
            mWebView!!.setWebViewClient(BROWSER.getFactory().newBrowserWebViewClient(this))
        }
        if (mWebView != null) {
            mWebView!!.setWebChromeClient(BrowserWebChromeClient(this))
        }
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        return view
    }

    override fun setLoading(loading: Boolean, url: String?) {
        try {
            if (activity == null) return
            // A finished load of the blank placeholder page leaves the refresh indicator
            // unchanged.
            if (!loading && url != null && url.contains(emptyPage)) {
                return
            }
            // Posting to the layout applies the change on its UI thread, whichever thread reported
            // the load.
            mSwipeRefreshLayout?.post { mSwipeRefreshLayout?.isRefreshing = loading }
        } catch (e: Throwable) {
            Log.e("TAG", e.toString())
        }

    }

    override fun loadEmptyPage() {
        if (mWebView != null) {
            mWebView!!.loadData(emptyPage, "text/html", "UTF-8")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the first load only after the view exists, because `onRefresh` needs `mWebView`.
        onRefresh()
    }

    override fun onRefresh() {
        val myUrl = url
        if (myUrl != null && myUrl != "") {
            // `usingCache()` is true here, so this class always uses the cache path; subclasses
            // that return false load directly with the saved form values.
            if (usingCache()) {
                loadWithCache(myUrl)
            } else {
                setLoading(true, null)
                var values = formValues
                if (!TextUtils.isEmpty(values)) {
                    // Picks the separator that fits the URL, for example `...?id=1` gets `&` and a
                    // bare path gets `?` before the stored values.
                    if (myUrl.contains("?")) {
                        values = "&$values"
                    } else {
                        values = "?$values"
                    }
                }
                if (mWebView != null) {
                    mWebView!!.loadUrl(myUrl + values)
                }
            }
        }
    }

    override fun loadUrl(myUrl: String?) {
        if (myUrl != null && myUrl != "") {
            setCurrentUrl(myUrl)
            onRefresh()
        }
    }

    protected open fun usingCache(): Boolean {
        return true
    }

    private fun loadWithCache(url: String?) {
        if (url == null || url == "")
            return
        setLoading(true, null)
        Http.getInstance().loadWithCache(
            context,
            url,
            object : Http.PageLoadCallback {
                // The page callback may run off the main thread, so WebView and UI work is posted
                // through this main-looper handler.
                var mainHandler = Handler(context.mainLooper)

                override fun onFailure(e: IOException) {
                    setLoading(false, null)
                    mainHandler.post {
                        AppLog.e(activity, e)
                    }
                }

                override fun onResponse(page: String) {
                    mainHandler.post {
                        if (mWebView != null) {
                            // Using `url` as the base lets relative links and resources in the
                            // cached HTML resolve against the original site.
                            mWebView!!.loadDataWithBaseURL(url, page, "text/html", "UTF-8", null)
                        }
                    }
                }
            }
            )
    }

    override fun setCurrentUrl(url: String?) {
        if (url == null || url == "")
            return
        this.url = url

        val currUrl = URLDecoder.decode(url, "UTF-8")
        // The check compares only with the last entry: opening A, B, B records [A, B], while A, B,
        // A records [A, B, A].
        if (mCachedHistory.size != 0 && mCachedHistory[mCachedHistory.size - 1] == currUrl) {
            return
        }
        mCachedHistory.add(currUrl)
    }

    override fun createPopupWebView(): WebView {
        val view = WebView(context)
        popupWebView = view
        return view
    }

    override fun getPopupWebView(): WebView? {
        return popupWebView
    }

    override fun setPopupWebView(view: WebView) {
        popupWebView = view
    }

    override fun getPopupWebViewContainer(): ViewGroup? {
        return mWebViewContainer
    }

    override fun getTargetUrlHost(): String {
        // Gives the host of the starting URL rather than the current one.
        return Uri.parse(mOriginalUrl).host
    }

    override fun saveFormValues(values: List<Pair<String, String>>) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance())

        val builder = StringBuilder()
        for (pair in values) {
            // Each pair becomes `&key=value`, so [(a,1),(b,2)] is stored as `&a=1&b=2`.
            builder.append(String.format("&%s=%s", pair.first, pair.second))
        }
        prefs.edit().putString("ReserveValues", builder.toString()).apply()
    }


    fun onBackPressed(): Boolean {
        // An open popup is handled first: it goes back in its own history, and once it has none
        // left it is removed from the container.
        if (popupWebView != null) {
            if (popupWebView!!.canGoBack()) {
                popupWebView!!.goBack()
            } else {
                popupWebView!!.visibility = View.GONE // remove popup window
                mWebViewContainer!!.removeView(popupWebView)
                popupWebView = null
            }
            return true
        }
        val state = SparseArray<Parcelable>()
        // Besides `canGoBack`, the saved hierarchy state must hold more than one entry before the
        // WebView's own history is used.
        mWebView!!.saveHierarchyState(state)
        if (mWebView!!.canGoBack() && state.size() > 1) {
            mWebView!!.goBack()
            return true
        }
        if (usingCache()) {
            if (mCachedHistory.size > 1) {
                // The last two entries are removed because `loadUrl` adds the target again: for
                // [A, B, C] the removal leaves [A], and loading B makes it [A, B].
                val newUrl = mCachedHistory[mCachedHistory.size - 2]
                mCachedHistory.removeAt(mCachedHistory.size - 1)
                mCachedHistory.removeAt(mCachedHistory.size - 1)

                loadUrl(newUrl)
                return true
            }
        }
        // Returning false tells the caller that nothing was left to go back to, so it can handle
        // the back press itself.
        return false
    }

    @ColorRes
    protected open fun getWebViewBackgroundColorResId(): Int {
        // The default is transparent, which matches the transparent body of the placeholder page;
        // subclasses can override it.
        return android.R.color.transparent
    }
}
