/*
 * Shows the stored order history as a list and refreshes each order's status from the server.
 * loadData watches the local order table; for each list it emits, the fragment requests statuses
 * for those order ids, writes them into each order's state, sorts the orders newest first and
 * hands them to the adapter. A tap or long press opens a repeat/delete dialog, but only for orders
 * in an allowed state. Repeat replaces the basket with the order's items and opens the basket,
 * while delete removes the stored order. Rows with showTimer get a one-second countdown that
 * re-notifies the row's binding, and the toolbar is set up again on every resume.
 */
package ru.selvavio.menu

import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

import ru.brisarex.dip2px
import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.brisarex.recyclerview.VerticalSpaceItemDecoration
import ru.selvavio.App
import ru.selvavio.BR
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.OrdersResponse
import ru.quaretia.AppLog
import ru.quaretia.MENU
import ru.quaretia.common.ObservableUtils
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.OrderHistoryItemDao
import ru.quaretia.fragments.orders.OrdersHistoryFragment
import ru.quaretia.model.OrderWithItems

class AppOrdersHistoryFragment : OrdersHistoryFragment<OrderModel>(), ClickHandler {

    /**
     * Points the host activity's action bar at this fragment's toolbar and sets its title and icon
     * with no up button; the cast means the host must be an AppCompatActivity.
     */
    private fun restoreState() {
        val appToolbar: Toolbar? = view?.findViewById(R.id.app_toolbar)
        (activity as AppCompatActivity).setSupportActionBar(appToolbar)
        setSupportActionBarText("Заказы")
        supportActionBar?.setIcon(R.drawable.ic_bar_orders_active)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Calling restoreState on each resume restores this screen's toolbar after another screen has
     * changed the shared action bar.
     */
    override fun onResume() {
        super.onResume()
        restoreState()
    }

    /**
     * Adds 4 dp, converted to pixels with the app context, above and below every row.
     */
    override fun addDecorations() {
        val margin = dip2px(4, App.instance)
        context?.let { mListView?.addItemDecoration(VerticalSpaceItemDecoration(header = 0, top = margin, footer = 0, bottom = margin)) }
    }

    /**
     * Wraps each entry of mData in an OrderModel and passes this fragment as the clickHandler
     * binding variable, so buttons in a row can reach onReplyClick and onDeleteClick.
     */
    override fun createAdapter(): RecyclerBindingAdapter<OrderModel> =
        RecyclerBindingAdapter<OrderModel>(
            itemResId,
            BR.model,
            mData?.map { OrderModel(it) } ?: listOf(),
            mapOf(BR.clickHandler to this)
        )
            .setOnItemClickListener(object : RecyclerBindingAdapter.OnItemClickListener<OrderModel> {
                override fun onItemClick(position: Int, item: OrderModel) {
                    showOrderMenu(item)
                }
            })
            .setItemLongClickListener(object :
                RecyclerBindingAdapter.OnItemLongClickListener<OrderModel> {
                override fun onItemLongClick(position: Int, item: OrderModel): Boolean {
                    showOrderMenu(item)
                    return true
                }
            })
            .setOnBindViewHolderListener(object :
                RecyclerBindingAdapter.OnBindViewHolderListener<OrderModel> {
                override fun onBindViewHolder(
                    holder: RecyclerBindingAdapter.BindingHolder,
                    position: Int,
                    item: OrderModel
                ) {

                    // A recycled holder may still carry the countdown of the item it showed
                    // before, so it is cancelled first and a holder never runs two timers.
                    holder.timer?.cancel()
                    // The countdown runs for the time left until the order's dateTime plus timer
                    // seconds; with timer 30 and an order made now that is 30000 ms, giving a tick
                    // every second for 30 seconds.
                    if (item.orderWithItems.order.showTimer) {
                        // A null dateTime or timer counts as 0; if the end time has already
                        // passed, the duration is not positive and Android's CountDownTimer calls
                        // onFinish at once without any ticks.
                        holder.timer = object :
                            CountDownTimer((item.orderWithItems.order.dateTime
                                ?: 0L) + 1000 * (item.orderWithItems.order.timer
                                ?: 0L) - Calendar.getInstance().timeInMillis, 1000) {

                            override fun onTick(millisUntilFinished: Long) {
                                // data binding property id of the timer text
                                item.notifyPropertyChanged(BR.state)
                            }

                            override fun onFinish() {
                            }
                        }.start()
                    }
                }
            })

    /**
     * The order of the entries in actions must match the when branches, because the dialog reports
     * the chosen position: 0 is repeat and 1 is delete.
     */
    private fun showOrderMenu(item: OrderModel) {

        // the menu is only offered for orders without a state or in a final state
        when (item.getState()?.toString()) {
            // toString on a null state gives null through the safe call; an empty string is also
            // let through.
            null, "", "Выполнен", "Отклонен" -> {
            }
            else -> return
        }

        val actions = listOf("Повторить", "Удалить")

        // While the fragment has no context, nothing is shown.
        context?.let {
            AlertDialog.Builder(it)
                .setItems(actions.toTypedArray()) { di, i ->
                    di.dismiss()
                    when (i) {
                        0 -> onReplyClick(model = item)
                        1 -> onDeleteClick(model = item)
                    }
                }.show()
        }
    }

    override fun getItemResId(): Int {
        return R.layout.fragment_app_orders_history_item
    }

    override fun getViewResId(): Int {
        return R.layout.fragment_orders_history
    }

    /**
     * Each new database list starts a fresh status request for its non-null order ids, and
     * switchMap disposes of the previous combination. The inner combineLatest emits nothing until
     * both the database flow and the status response have produced a value.
     */
    override fun loadData(reload: Boolean?) {
        addToDisposable(
            OrderHistoryItemDao.getAllOrdersWithItemsFlowable()
                .toObservable()
                .switchMap {
                    // combineLatest pairs the latest database list with the status response, so
                    // later database changes re-emit with the same statuses until the outer
                    // switchMap drops it for a new request.
                    Observable.combineLatest(
                        OrderHistoryItemDao.getAllOrdersWithItemsFlowable()
                            .toObservable(),
                        SelvaVioApi.getOrdersStatuses(*it.map { it.order.id }.filterNotNull().toTypedArray())
                            .toObservable()
                        , object :
                            BiFunction<List<OrderWithItems>, OrdersResponse, Pair<List<OrderWithItems>, OrdersResponse>> {
                            override fun apply(
                                t1: List<OrderWithItems>,
                                t2: OrdersResponse
                            ): Pair<List<OrderWithItems>, OrdersResponse> {
                                return Pair(t1, t2)
                            }
                        })
                }
                .map {
                    // Overwrites the state of each order in place with its matching status from
                    // the response; an order with no match gets null. For example, with ids 5 and
                    // 7 and a response that holds only 5, order 7 ends up with a null state.
                    it.first.forEach { orderItem ->
                        orderItem.order.state =
                            it.second.items?.find { itItem -> itItem.id == orderItem.order.id }?.status
                    }
                    it.first
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.findViewById<Group>(R.id.empty_group)?.visibility = View.GONE; setLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        setLoading(false)
                        // Only an explicit reload clears mData; otherwise the new list is appended
                        // to what mData already holds.
                        if (reload == true) {
                            mData?.clear()
                        }
                        // sortedByDescending treats a null dateTime as smaller than any value, so
                        // orders without a date go last.
                        mData?.addAll(list.sortedByDescending { it.order.dateTime })
                        // The empty placeholder is visible when mData is null or holds no orders.
                        view?.findViewById<Group>(R.id.empty_group)?.visibility =
                            if ((mData?.size ?: 0) == 0) View.VISIBLE else View.GONE
                        // The adapter gets a fresh OrderModel for every entry of mData, not just
                        // for the ones that arrived in this emission.
                        mAdapter?.updateList(mData?.map { OrderModel(it) } ?: listOf())
                    },
                    { error ->
                        setLoading(false)
                        AppLog.e(activity, error)
                    }
                )
        )
    }

    /**
     * Clears the basket before inserting the order's items, both on the io scheduler, so the
     * basket ends up holding exactly that order. The non-null assertion on activity throws if the
     * fragment is detached when the work completes.
     */
    override fun onReplyClick(model: OrderModel) {
        setLoading(true)
        addToDisposable(
            ObservableUtils.makeObservable {
                BasketItemDao.deleteAll()
                BasketItemDao.insertAll(model.orderWithItems.items)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        setLoading(false)
                        MENU.factory.startBasketActivity(activity = this.activity!!)
                    },
                    {
                        setLoading(false)
                        AppLog.e(activity, it)
                    }
                )
        )
    }

    /**
     * Deletes the stored order on the io scheduler; in this method only the error branch calls
     * setLoading(false).
     */
    override fun onDeleteClick(model: OrderModel) {
        setLoading(true)
        addToDisposable(
            OrderHistoryItemDao.deleteObservable(item = model.orderWithItems.order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    {
                        setLoading(false)
                        AppLog.e(activity, it)
                    }
                )
        )

    }
}
