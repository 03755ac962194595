/*
 * Shows one menu section's items as a list or grid, where plus, minus and favorite taps change the
 * stored basket and favorites. onCreate reads the section from the arguments. onCreateView then
 * builds the list and adapter and calls loadData. loadData maps the basket data to this section's
 * items on an io thread, then replaces mData and the adapter rows on the main thread. mData holds
 * the same items in the same order as the rows, so onClick can pass a position and the whole list
 * to the item screen. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package ru.quaretia.fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.braretro.BaseFragment
import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.quaretia.AppLog
import ru.quaretia.BR
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.common.ObservableUtils
import ru.quaretia.common.findSectionById
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.FavoriteItemDao
import ru.quaretia.fragments.MenuItemModel
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

/**
 * Order mode list of a section's items: plus and minus on a row change the basket, a tap opens the
 * order item screen.
 */
open class OrderItemsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, OrderItemClickHandler {
    protected var mSectionItem: SectionItem? = null
    protected var mListView: RecyclerView? = null
    protected lateinit var mAdapter: RecyclerBindingAdapter<MenuItemModel>
    protected val mData: MutableList<BarMenuItem> = ArrayList()
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * With 1 (or less) the list gets a LinearLayoutManager; a subclass returning, say, 3 gets a
     * GridLayoutManager with three columns.
     */
    protected open val columnCount: Int get() = 1
    protected open val itemResId: Int get() = R.layout.fragment_order_menu_items_item
    protected open val viewResId: Int get() = R.layout.fragment_menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment has no arguments; newInstance always stores the key, though the
        // section it stores may itself be null.
        mSectionItem = arguments?.getSerializable(SECTION_ITEM_KEY) as SectionItem?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(viewResId, container, false)
        mSwipeRefreshLayout = view.findViewById(R.id.refresh)
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        mListView = view.findViewById(R.id.list)
        // The layout manager is set before addDecorations, so subclass decorations can depend on
        // it.
        mListView?.layoutManager = if (columnCount <= 1) LinearLayoutManager(view.context) else GridLayoutManager(view.context, columnCount)
        addDecorations()
        // The adapter starts empty until loadData delivers. Each row binds its model to BR.model
        // and this fragment to BR.clickHandler, which is how the row buttons reach onPlusClick,
        // onMinusClick and onFavoriteClick. A tap on the row itself goes to onClick with the
        // underlying BarMenuItem.
        mAdapter = RecyclerBindingAdapter<MenuItemModel>(itemResId, BR.model, emptyList(), BR.clickHandler, this)
            .setOnItemClickListener(object : RecyclerBindingAdapter.OnItemClickListener<MenuItemModel> {
                override fun onItemClick(position: Int, item: MenuItemModel) = onClick(item.item)
            })
        mListView?.adapter = mAdapter
        // Runs on every view creation, so returning to the fragment refetches the items.
        loadData(true)
        return view
    }

    protected open fun addDecorations() {}

    open fun onClick(item: BarMenuItem) {
        // The position is looked up in mData, which holds the rows' items in order. activity!!
        // throws if the fragment is no longer attached.
        MENU.factory.startOrderItemInfoActivity(activity!!, mData.indexOf(item), mData, false)
    }

    /**
     * Items come from the menu with basket counts applied, so the rows follow the basket.
     */
    protected open fun loadData(reload: Boolean?) {
        setLoading(true)
        // Prefers the section found by id in the fresh data, then the items carried in the
        // arguments, then an empty list. For example, when the id is no longer in the data, the
        // argument's own items are shown.
        addToDisposable(ApiService.getBasketDataObservable()
            .map { menuData -> menuData.findSectionById(mSectionItem?.id)?.items ?: mSectionItem?.items ?: arrayListOf() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                mData.clear()
                // mData is cleared and refilled in place because it is a val that subclasses read.
                mData.addAll(items)
                setLoading(false)
                // The adapter gets new models built from mData. Changing mData alone does not
                // update the rows until updateList is called.
                mAdapter.updateList(mData.map { MENU.factory.newInstanceMenuItemModel(it, false) })
            }, {
                // On failure the previous rows stay and only the spinner stops.
                setLoading(false)
                AppLog.e(activity, it)
            }))
    }

    protected fun setLoading(loading: Boolean) {
        // The change is posted to the layout's queue and applied there. Before the view exists,
        // mSwipeRefreshLayout is null and the call does nothing.
        mSwipeRefreshLayout?.post { mSwipeRefreshLayout?.isRefreshing = loading }
    }

    override fun onRefresh() = loadData(true)

    override fun onPlusClick(barMenuItem: BarMenuItem) {
        // Runs on an io thread; success needs no action here, and failures are only logged.
        addToDisposable(BasketItemDao.insertOneItemObservable(barMenuItem).subscribeOn(Schedulers.io())
            .subscribe({ }, { AppLog.e(activity, it) }))
    }

    override fun onMinusClick(barMenuItem: BarMenuItem) {
        addToDisposable(BasketItemDao.menuMinusOrderObservable(barMenuItem).subscribeOn(Schedulers.io())
            .subscribe({ }, { AppLog.e(activity, it) }))
    }

    override fun onFavoriteClick(barMenuItem: BarMenuItem) {
        addToDisposable(ObservableUtils.makeObservable { FavoriteItemDao.toggleFavorite(barMenuItem) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { AppLog.e(activity, it) }))
    }

    protected fun addToDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every pending load and basket write of this fragment. RxJava disposes anything
        // added to a disposed composite at once.
        compositeDisposable.dispose()
    }

    companion object {
        const val SECTION_ITEM_KEY = "SECTION_ITEM_KEY"

        /**
         * The section travels as a Serializable argument, so it survives fragment recreation.
         */
        fun newInstance(parentGroup: SectionItem?): Fragment = OrderItemsFragment().apply {
            arguments = Bundle().apply { putSerializable(SECTION_ITEM_KEY, parentGroup) }
        }
    }
}
