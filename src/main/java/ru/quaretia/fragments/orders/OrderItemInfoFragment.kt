/*
 * Shows one menu item's details with order controls, and writes changes either to the basket store
 * or to a local count. In basket mode, the mods plus and minus handlers run BasketItemDao calls on
 * an IO thread and handle the result on the main thread. Otherwise they change only the model's
 * count, and onModsAdd later saves that count, with the chosen modifiers, as one basket entry.
 * subscribe combines the basket and favorite streams to keep the model's order total and favorite
 * flag current. The listener's close() ends the screen once the count reaches zero or an add
 * finishes.
 */
package ru.quaretia.fragments.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlin.math.max

import ru.quaretia.AppLog
import ru.quaretia.BR
import ru.quaretia.R
import ru.quaretia.common.toJsonArray
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.FavoriteItemDao
import ru.quaretia.fragments.MenuItemInfoFragment
import ru.quaretia.fragments.MenuItemModel
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.BasketItem

open class OrderItemInfoFragment : MenuItemInfoFragment(), OrderItemClickHandler, OrderModsItemClickHandler {

    /**
     * Set in onAttach. Because it is lateinit, any handler that calls close() before attach
     * throws.
     */
    private lateinit var mListener: OrderItemInfoFragmentListener

    override fun onModsPlusClick(barMenuItem: BarMenuItem) {
        // isBasket is compared with true, so a null value takes the local-count branch.
        if (isBasket == true) {
            addToDisposable(BasketItemDao.insertOneItemObservable(barMenuItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e ->
                    AppLog.e(activity, e)
                }))
        } else {
            mMenuItemModel.count += 1
        }
    }

    override fun onModsMinusClick(barMenuItem: BarMenuItem) {
        if (isBasket == true) {
            // The local count drops before the DAO call and is clamped at 0, so 1 becomes 0 and
            // close() fires once the removal completes; 0 stays 0.
            barMenuItem.ordersCount = max(0, barMenuItem.ordersCount - 1)
            // The predicate limits the removal to basket entries whose mods equal this item's
            // mods.
            addToDisposable(BasketItemDao.menuMinusOrderObservable(barMenuItem) { it.mods == barMenuItem.mods }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (barMenuItem.ordersCount <= 0) {
                        mListener.close()
                    }
                }, { e ->
                    AppLog.e(activity, e)
                }))
        } else {
            mMenuItemModel.count = max(mMenuItemModel.count - 1, 0)
            if (mMenuItemModel.count <= 0) {
                mListener.close()
            }
        }
    }

    override fun onModsAdd() {
        val item = BasketItem.createFromItem(mMenuItemModel.modelItem)
        // From every mods group, keeps the items that are checked or have a count above zero, and
        // flattens them into one list for the JSON array. A null section or null mods gives an
        // empty array.
        item.mods = (mMenuItemModel.section?.mods?.map { s ->
            s.items?.filter { it.checked || it.count > 0 } ?: emptyList()
        }?.flatten() ?: emptyList()).toJsonArray()
        item.ordersCount = mMenuItemModel.count
        addToDisposable(BasketItemDao.insertItemObservable(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mListener.close()
            }, { e ->
                AppLog.e(activity, e)
            }))
    }

    override fun getViewResId(): Int {
        return R.layout.fragment_order_menu_item_info
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If bind returns null, every later call is skipped and the method returns a null view.
        val binding = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(getViewResId(), container, false))
        val viewRoot = binding?.root
        (viewRoot?.findViewById<SwipeRefreshLayout>(R.id.refresh))?.isEnabled = false
        binding?.setVariable(BR.model, mMenuItemModel)
        binding?.setVariable(BR.clickHandler, this)
        binding?.setVariable(BR.modsClickHandler, this)
        return viewRoot;
    }

    private fun minusOrder(barMenuItem: BarMenuItem) {
        addToDisposable(BasketItemDao.menuMinusOrderObservable(barMenuItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e ->
                AppLog.e(activity, e)
            }))
    }

    private fun plusOrder(barMenuItem: BarMenuItem) {
        addToDisposable(BasketItemDao.insertOneItemObservable(barMenuItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e ->
                AppLog.e(activity, e)
            }))
    }

    override fun onPlusClick(barMenuItem: BarMenuItem) {
        // The catch only sees exceptions thrown while the stream is built or subscribed; errors
        // inside the stream go to the error callback in plusOrder.
        try {
            plusOrder(barMenuItem)
        } catch (e: Throwable) {
            AppLog.e(null, e)
        }
    }

    override fun onMinusClick(barMenuItem: BarMenuItem) {
        try {
            minusOrder(barMenuItem)
        } catch (e: Throwable) {
            AppLog.e(null, e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is tried first, then the activity; if neither implements the listener, this
        // throws ClassCastException.
        if (context is OrderItemInfoFragmentListener) {
            mListener = context
        } else {
            if (activity is OrderItemInfoFragmentListener) {
                mListener = activity as OrderItemInfoFragmentListener
            } else {
                throw ClassCastException("$activity must implement OrderItemInfoFragmentListener")
            }
        }
    }

    /**
     * Left empty; the model is kept current by subscribe instead.
     */
    override fun loadData() {

    }

    override fun subscribe() {
        val obsBasket = BasketItemDao.getByIdFlowable(mMenuItemModel.item.id, mMenuItemModel.item.externalId)
        val obsFavorite = FavoriteItemDao.getByIdFlowable(mMenuItemModel.item.id)
        // combineLatest emits only after both streams have emitted once, and again on every later
        // emission of either one.
        addToDisposable(Flowable.combineLatest(obsBasket, obsFavorite,
            BiFunction<List<BarMenuItem>, List<Any>, Pair<List<BarMenuItem>, List<Any>>>
            { basketItems, favoriteItems ->
                return@BiFunction Pair(
                    basketItems.filter { it.mods == mMenuItemModel.item.mods },
                    favoriteItems
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    run {
                        // an entry with no orders count still counts as one
                        mMenuItemModel.modelItem.ordersCount = pair.first.fold(0) { acc, s -> acc + if (s.ordersCount == 0) 1 else s.ordersCount }
                        // The item counts as favorite when the favorite query returns at least one
                        // row.
                        mMenuItemModel.item.favorite = pair.second.any()
                        // Pushes the new count and favorite flag to the bound views.
                        mMenuItemModel.refreshBindings()
                    }
                },
                { e -> AppLog.e(activity, e) }
            ))
    }

    companion object {
        /**
         * isBasket may be null; it is stored under its key as given.
         */
        fun newInstance(item: BarMenuItem, isBasket: Boolean?): Fragment {
            val args = Bundle()
            args.putSerializable("ITEM_KEY", item)
            args.putSerializable("IS_BASKET_KEY", isBasket)
            val fragment = OrderItemInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
