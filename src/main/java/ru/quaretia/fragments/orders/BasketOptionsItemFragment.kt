/*
 * Adds a basket action to the options menu whose action view shows the summed cost of the basket
 * rows and opens the basket screen when tapped. onCreateOptionsMenu inflates the menu, then
 * subscribe() streams rows from the database and refreshInfo totals them into the text view. A
 * receiver registered in onAttach re-subscribes on DB_CHANGED_ACTION broadcasts; onDetach or
 * onDestroy unregisters it.
 */
package ru.quaretia.fragments.orders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.quaretia.AppLog
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.model.BarMenuItem

open class BasketOptionsItemFragment : Fragment() {
    private var mSubscriber: Disposable? = null
    private var mOrdersCountMenuItem: TextView? = null
    private var dataUpdateReceiver: BroadcastReceiver? = null
    var menuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.basket_menu, menu)
        // Retrieve the basket menu item
        menuItem = menu.findItem(R.id.menu_item_basket)

        // A custom action view takes its own taps, so the basket screen is opened from its click
        // listener.
        MenuItemCompat.getActionView(menuItem).setOnClickListener { view: View? -> startBasketActivity() }

        // Looked up before subscribe() so the first emission already has a text view to write
        // into.
        mOrdersCountMenuItem = menuItem?.actionView?.findViewById<View>(R.id.ordersCountTextView) as TextView
        subscribe()

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun startBasketActivity() {
        MENU.factory.startBasketActivity(activity!!)
    }


    private fun setLoading(b: Boolean) {

    }


    // Shows the total cost of the basket items
    open fun refreshInfo(items: List<BarMenuItem>) {
        var amount = 0.0
        for (item in items) {
            // An empty basket gives 0.0; costs 120.0 and 80.5 give 200.5 before getCostWithRub
            // formats it.
            amount += item.calcFullCost()
        }
        mOrdersCountMenuItem?.text = BarMenuItem.getCostWithRub(amount)
    }

    private fun subscribe() {
        setLoading(true)
        // Disposing the previous stream first keeps only one alive when the menu is rebuilt or a
        // broadcast re-subscribes.
        mSubscriber?.dispose()
        // Rows are queried on the io scheduler and delivered on the main thread, since refreshInfo
        // writes to a view.
        mSubscriber = MENU.db.basketItemDao().getAllFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadedItems: List<BarMenuItem> ->
                    setLoading(false)
                    refreshInfo(loadedItems)
                }) { error: Throwable ->
                    setLoading(false)
                    // An error ends this stream; the next broadcast or menu creation subscribes
                    // again.
                    AppLog.e(activity, error)
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        mSubscriber?.dispose()

        // If the receiver is still active
        if (dataUpdateReceiver != null) {
            // Unregister it
            activity?.unregisterReceiver(dataUpdateReceiver)
            // Clear the broadcast receiver
            dataUpdateReceiver = null
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Create a new filter for the broadcast intent
        val intentFilter = IntentFilter(MENU.DB_CHANGED_ACTION)

        // Create the receiver if needed and register it
        if (null == dataUpdateReceiver) {
            dataUpdateReceiver = DataUpdateReceiver()
        }
        activity.registerReceiver(dataUpdateReceiver, intentFilter)
    }

    override fun onDetach() {
        super.onDetach()
        // If the receiver is still active
        if (dataUpdateReceiver != null) {
            // Unregister it
            activity?.unregisterReceiver(dataUpdateReceiver)
            // Clear the broadcast receiver
            dataUpdateReceiver = null
        }
    }


    private inner class DataUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The whole query is re-subscribed rather than the shown total being patched.
            if (intent.action == MENU.DB_CHANGED_ACTION) {
                subscribe()
            }
        }
    }

    companion object {
        const val TAG = "BasketOptionsItemFragment"

        fun newInstance(): BasketOptionsItemFragment {
            return BasketOptionsItemFragment()
        }
    }
}
