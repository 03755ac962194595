/*
 * Shows the basket stored in the local database. loadData subscribes to getMenu, which merges the
 * database rows into one entry per matching item. Each emitted list goes into mData, then to the
 * child hooks, then to the adapter. Plus and minus taps change the rows through BasketItemDao on
 * the io scheduler. The basket subscription in mSubscriber is disposed before it is replaced and
 * again in onDestroy.
 */
package ru.quaretia.fragments.orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.brisarex.safelyDispose
import ru.quaretia.AppLog
import ru.quaretia.BR
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.common.findSectionById
import ru.quaretia.db.BasketItemDao
import ru.quaretia.fragments.MenuItemModel
import ru.quaretia.fragments.MenuItemsBaseFragment
import ru.quaretia.model.BarMenuItem
import ru.quaretia.service.ApiService

open class BasketMenuItemsFragment : MenuItemsBaseFragment(), OrderItemClickHandler {

    /**
     * Holds only the current basket subscription, separate from the disposables collected by
     * addToDisposable.
     */
    protected var mSubscriber: Disposable? = null

    override fun onPlusClick(barMenuItem: BarMenuItem) {
        barMenuItem.dbId = null
        // Runs on the io scheduler and delivers on the main thread. Both outcomes clear the
        // loading flag, and errors are logged.
        this.addToDisposable(BasketItemDao.insertOneItemObservable(barMenuItem).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    setLoading(false)
                }) { throwable ->
                    setLoading(false)
                    AppLog.e(activity, throwable)
                })
    }

    override fun onMinusClick(barMenuItem: BarMenuItem) {
        // The lambda given to the DAO matches a row only when its mods equal the tapped item's
        // mods.
        this.addToDisposable(BasketItemDao.menuMinusOrderObservable(barMenuItem) { item ->
            item.mods == barMenuItem.mods
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    setLoading(false)
                }) { throwable ->
                    setLoading(false)
                    AppLog.e(activity, throwable)
                })
    }

    override fun getName(): String {
        return BasketMenuItemsFragment::class.java.name
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Drop a restored child fragment with tag "f1", if any
        val transaction = childFragmentManager.beginTransaction()
        val sectionsFragment = childFragmentManager.findFragmentByTag("f1")
        if (sectionsFragment != null) {
            transaction.remove(sectionsFragment)
        }
        // The transaction is committed even when nothing was found to remove.
        transaction.commit()
    }


    override fun getItemResId(): Int {
        return R.layout.fragment_basket_menu_item
    }

    override fun createAdapter(): RecyclerBindingAdapter<MenuItemModel> {
        // Models are built from the current mData. Each model's section is looked up by sectionId
        // in ApiService.menuData, and the section is null while menuData is null.
        return RecyclerBindingAdapter(getItemResId(), BR.model,
                mData.map { menuItem ->
                    MENU.factory.newInstanceMenuItemModel(menuItem, true,
                            ApiService.menuData?.let { findSectionById(it, menuItem.sectionId) })
                }, BR.clickHandler, this)
                .setOnItemClickListener(object : RecyclerBindingAdapter.OnItemClickListener<MenuItemModel> {
                    override fun onItemClick(position: Int, item: MenuItemModel) = onClick(item.item) })
                // The basket row layout binds the item itself, under BR.item.
                .setOnBindViewHolderListener(object : RecyclerBindingAdapter.OnBindViewHolderListener<MenuItemModel> {
                    override fun onBindViewHolder(holder: RecyclerBindingAdapter.BindingHolder, position: Int, item: MenuItemModel) {
                        holder.binding?.setVariable(BR.item, item.item)
                    }
                })
    }

    fun onClick(item: BarMenuItem) {
        // The index is -1 if the item is not in mData. The true flag is passed on to the factory.
        MENU.factory.startOrderItemInfoActivity(activity!!, mData.indexOf(item), mData, true)
    }

    override fun getViewResId(): Int {
        return R.layout.fragment_basket_menu_items
    }


    private fun getMenu(): Flowable<ArrayList<BarMenuItem>> {
        return BasketItemDao.getAllFlowable()
                .map { dbItems ->
                    val result = ArrayList<BarMenuItem>()
                    for (item in dbItems) {
                        // A stored count of 0 is treated as 1, so every row adds at least one
                        // unit.
                        item.ordersCount = if (item.ordersCount == 0) 1 else item.ordersCount
                        var added = false
                        for (r in result) {
                            // A row merges into an earlier entry with the same id and equal mods.
                            // For example, rows (id 5, mods A, count 0) and (id 5, mods A, count
                            // 2) become one entry with count 3, while a row with id 5 and mods B
                            // stays separate. The entry kept is the first row object itself, and
                            // its count is changed in place.
                            if (r.id == item.id) {
                                // A kept entry with a null externalId matches any incoming
                                // externalId. Otherwise the two externalIds must be equal.
                                val equalsExternalId = r.externalId == null || r.externalId != null && r.externalId == item.externalId
                                val equalsMods = r.mods == item.mods
                                if (equalsExternalId && equalsMods) {
                                    added = true
                                    r.ordersCount = r.ordersCount.plus(item.ordersCount)
                                    break
                                }
                            }
                        }
                        if (!added) {
                            result.add(item)
                        }
                    }
                    result
                }
    }


    override fun loadData(reload: Boolean?) {
        setLoading(true)

        if (mSubscriber != null) {
            // Disposing the earlier subscription first stops two basket streams from both writing
            // into mData.
            safelyDispose(mSubscriber!!)
        }

        mSubscriber = getMenu().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
            setLoading(false)
            // reload!! throws if reload is null. When reload is false, the items are appended to
            // the existing mData.
            if (reload!!) {
                mData.clear()
            }
            mData.addAll(items)


            // The child hooks run after mData is updated and before the adapter gets the new list.
            onDataChanged()
            refreshInfo()

            val clearData = items.map { menuItem ->
                MENU.factory.newInstanceMenuItemModel(menuItem, true,
                        ApiService.menuData?.let { findSectionById(it, menuItem.sectionId) })
            }
            // The adapter list is built only from this emission's items, with the same section
            // lookup as createAdapter.
            mAdapter.updateList(clearData)
        }) { e ->
            setLoading(false)
            AppLog.e(activity, e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mSubscriber != null) {
            mSubscriber!!.dispose()
        }
    }

    /**
     * Called after each basket emission has been added to mData. It does nothing here.
     */
    open fun onDataChanged() {
        // override in child
    }

    /**
     * Called right after onDataChanged. It does nothing here.
     */
    protected open fun refreshInfo() {
        // override in child
    }

    companion object {

        fun newInstance(): Fragment {
            val args = Bundle()
            // Takes no section. The arguments Bundle is empty.
            val fragment = BasketMenuItemsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
