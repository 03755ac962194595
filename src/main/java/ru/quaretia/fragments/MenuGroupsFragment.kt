/*
 * Shows one level of a menu section tree as a swipe-to-refresh list and opens the next level on
 * tap. The section whose children are listed comes from the arguments or the saved state in
 * onCreate. onCreate also restores the cached list and builds the adapter, and onActivityCreated
 * requests data only when that cache is empty. loadData fetches the menu on an IO thread, selects
 * and sorts the sections, then on the main thread refills mData and hands the adapter a copy.
 * Subscriptions are collected in compositeDisposable and disposed in onDestroy.
 */
package ru.quaretia.fragments

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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

import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.brisarex.recyclerview.VerticalSpaceItemDecoration
import ru.braretro.BaseFragment
import ru.quaretia.AppLog
import ru.quaretia.BR
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.common.getChildrenSections
import ru.quaretia.model.ContentType
import ru.quaretia.model.DataContainer
import ru.quaretia.model.MenuData
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

open class MenuGroupsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds its own copy of the list (made with toList), so clearing or refilling mData changes
     * nothing on screen until updateList is called.
     */
    private var mAdapter: RecyclerBindingAdapter<SectionItem>? = null

    protected var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Backing list for the shown sections; it is what onSaveInstanceState serializes and onCreate
     * restores.
     */
    private var mData : ArrayList<SectionItem> = arrayListOf()
    protected var mListView : RecyclerView? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Exposes the live list, not a copy, so callers see it change on every load.
     */
    val data: ArrayList<SectionItem> get() = mData

    fun addToDisposable(disposable: Disposable?) {
        if (disposable != null) compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, an in-flight load stops delivering results, and RxJava disposes anything
        // later passed to add right away.
        compositeDisposable.dispose()
    }

    /**
     * The section whose children are listed; null means the top-level sections of the menu.
     */
    var ownerGroup: SectionItem? = null
        protected set

    protected open fun getItemResId() = R.layout.fragment_menu_groups_item

    /**
     * The top level (no owner group, or a group at level 1) uses the main layout; deeper groups
     * use the children layout.
     */
    protected open fun getViewResId() =
        if (ownerGroup != null && ownerGroup!!.level != 1)
            R.layout.fragment_menu_groups_children
        else R.layout.fragment_menu_groups

    /**
     * Hook called after mData is refilled and before the adapter receives it, so overrides can
     * read or adjust data.
     */
    open fun onDataLoaded() {}

    private fun getFirstVisibleItemPosition() : Int {
        if (mListView != null) {
            val layoutManager = mListView!!.layoutManager
            if (layoutManager != null) {
                // GridLayoutManager extends LinearLayoutManager, so this covers both managers set
                // in onCreateView; any other manager yields NO_POSITION.
                if (layoutManager is LinearLayoutManager) {
                    return layoutManager.findFirstVisibleItemPosition()
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    private fun setFirstVisibleItemPosition(position: Int) {
        val layoutManager = mListView!!.layoutManager
        if (layoutManager != null) {
            val itemCount = layoutManager.itemCount
            // Scrolls only when the saved position is not NO_POSITION and is below the adapter's
            // item count; otherwise the list keeps its default position.
            if (position != RecyclerView.NO_POSITION && position < itemCount) {
                layoutManager.scrollToPosition(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence: the arguments are read only on first creation, and after
        // recreation the group comes from the saved copy.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(DATA_KEY)) {
                // A missing or non-matching container leaves mData empty, which makes
                // onActivityCreated load from the network.
                val collection = savedInstanceState.getSerializable(DATA_KEY) as? DataContainer<SectionItem>?
                mData = (collection?.data as? ArrayList<SectionItem>) ?: arrayListOf()
            }
            if (savedInstanceState.containsKey(GROUP_KEY)) {
                ownerGroup = savedInstanceState.getSerializable(GROUP_KEY) as SectionItem?
            }
        } else {
            if (arguments != null) {
                if (arguments!!.containsKey(GROUP_KEY)) {
                    ownerGroup = arguments!!.getSerializable(GROUP_KEY) as SectionItem?
                }
            }
        }
        // Built after mData is restored, so a recreated fragment shows its cached list without a
        // request.
        mAdapter = createAdapter()
    }

    protected fun createAdapter(): RecyclerBindingAdapter<SectionItem> {
        return RecyclerBindingAdapter(getItemResId(), BR.item , mData.toList())
            .setOnItemClickListener(object : RecyclerBindingAdapter.OnItemClickListener<SectionItem> {
                override fun onItemClick(position: Int, item: SectionItem) {
                    this@MenuGroupsFragment.onClick(item)
                }
            }
        )
    }

    private var fragmentTitle: String? = null

    override fun setFragmentTitle(title: String?) {
        fragmentTitle = title
    }

    /**
     * Example: an owner group titled Tea with titlesPath Drinks gives Drinks/Tea; with no owner
     * group the app name is used.
     */
    override fun getFragmentTitle(): String {
        var title =  getString(R.string.app_name)
        ownerGroup?.let {
            title = it.title
            if (!TextUtils.isEmpty(it.titlesPath)) {
                title = it.titlesPath + "/" + title
            }
        }
        return title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (mData.size == 0) {
            reloadData()
        }
    }

    protected open fun onClick(item : SectionItem) {
        // A group with more than one subsection opens another groups list; with zero or one
        // subsection its items are shown directly.
        val fragment : Fragment = if (item.sections.size > 1) {
            newMenuGroupsFragmentInstance(item)
        } else {
            getItemsFragment(item)
        }
        // The transaction is named by item.id on the back stack, so Back returns to this list.
        fragmentManager?.beginTransaction()?.replace(R.id.fragment_container, fragment)?.addToBackStack(item.id)?.commit()
    }

    protected fun showMenuItems(groupItem: SectionItem) {
        startMenuItemsActivity(groupItem)
    }

    protected open fun getItemsFragment(sectionItem: SectionItem) : Fragment {
        // Image sections open the gallery; every other content type opens the menu items list.
        return when(sectionItem.contentType) {
            ContentType.CONTENT_TYPE_IMAGES -> newGalleryItemsFragmentInstance(sectionItem)
            else -> newMenuItemsFragmentInstance(sectionItem)
        }
    }

    protected open fun newMenuItemsFragmentInstance(parentGroup: SectionItem): Fragment {
        return MENU.factory.newInstanceMenuItemsFragment(parentGroup)
    }

    protected fun newGalleryItemsFragmentInstance(parentGroup: SectionItem): Fragment {
        return MENU.factory.newInstanceGalleryItemsFragment(parentGroup)
    }

    protected open fun newMenuGroupsFragmentInstance(item: SectionItem): Fragment {
        return MENU.factory.newInstanceMenuGroupsFragment(item)
    }

    protected open fun startMenuItemsActivity(item: SectionItem) {
        MENU.factory.startMenuItemsActivity(activity!!, item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getViewResId(), container, false)
        mSwipeRefreshLayout = view.findViewById(R.id.refresh)
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        val context = view.context
        mListView = view.findViewById<View>(R.id.list) as RecyclerView
        // A column count of 1 or less gives a single-column list, and larger counts give a grid
        // with that many columns.
        if (getColumnCount() <= 1) {
            mListView?.layoutManager = LinearLayoutManager(context)
        } else {
            mListView?.layoutManager = GridLayoutManager(context, getColumnCount())
        }
        addItemDecorations()
        mListView?.adapter = mAdapter

        if (savedInstanceState != null) {
            // The adapter already holds the restored data here, so the saved position is checked
            // against its count; a missing key reads as 0.
            setFirstVisibleItemPosition(savedInstanceState.getInt(FIRST_VISIBLE_POSITION_KEY))
        }

        return view
    }

    protected open fun addItemDecorations() {
        val nameDividerHeightPx = resources.getDimension(R.dimen.menu_group_divider_height).toInt()
        mListView?.addItemDecoration(VerticalSpaceItemDecoration(0, 0, 0, nameDividerHeightPx))
    }

    protected fun setLoading(loading: Boolean) {
        try {
            // Returns without effect while detached; posting defers the change to the refresh
            // view's message queue, and any error is only logged.
            if (activity == null) return
            mSwipeRefreshLayout?.post { mSwipeRefreshLayout?.isRefreshing = loading }
        } catch (e: Throwable) {
            Log.e("TAG", "$e")
        }
    }

    fun loadData() {
        setLoading(true)
        // The subscription is registered so onDestroy can stop it; mapping and sorting run on an
        // IO thread and the result is applied on the main thread.
        addToDisposable(
        ApiService.getApiDataObservable()
            .map { menuData ->
                val allData =
                    if (ownerGroup == null) menuData.sections
                    else ownerGroup?.let { getChildrenSections(it, menuData) }
                // A null result from either branch becomes an empty list.
                allData ?: emptyList()
            }
            .map {
                // Sorts by sort read as an integer, counting null or non-numeric values as 0;
                // values 10, null and 2 order as null, 2, 10, and the stable sort keeps API order
                // for ties.
                it.sortedWith(  Comparator<SectionItem> { o1, o2 ->
                    compareValues(o1.sort?.toIntOrNull() ?: 0 , o2.sort?.toIntOrNull() ?: 0)
                })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sectionItemList ->
                setLoading(false)
                with(mData) {
                    clear()
                    // Example: a result [A] where A holds only [B] and B holds [C, D] descends
                    // twice and shows C and D.
                    var list = sectionItemList
                    // Descend while there is a single group that has its own subsections
                    while (list?.size == 1 && list[0].sections.size != 0) {
                        list = list[0].sections
                    }
                    addAll(list ?: emptyList())
                    onDataLoaded()
                    mAdapter?.updateList(mData.toList())
                }
            }, { e ->
                setLoading(false)
                // On failure the adapter keeps its previous list, while mData keeps whatever it
                // held before the call, which is empty after reloadData.
                AppLog.e(context, e)
            })
        )
    }

    fun reloadData() {
        // Clearing first means that a rotation before the response saves an empty list, so the
        // recreated fragment loads again.
        mData.clear()
        loadData()
    }

    override fun onRefresh() {
        reloadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ownerGroup?.let {
            outState.putSerializable(GROUP_KEY, it)
        }

        if (mListView != null) {
            val itemPosition = getFirstVisibleItemPosition()
            // Also records the top offset of the first attached child view, or 0 when the list has
            // no children.
            val itemView = mListView!!.getChildAt(0)
            outState.putInt(FIRST_VISIBLE_POSITION_KEY, itemPosition)
            outState.putInt(FIRST_VISIBLE_VIEW_KEY, itemView?.top ?: 0)
        }
        // The whole list is serialized so onCreate can restore it without a network request.
        val dataContainer = DataContainer(mData)
        outState.putSerializable(DATA_KEY, dataContainer)
    }

    protected open fun getColumnCount() : Int = 1

    companion object {
        const val GROUP_KEY = "GROUP_KEY"
        private const val DATA_KEY = "ListFragment.DATA_KEY"
        private const val FIRST_VISIBLE_POSITION_KEY = "ListFragment.FIRST_VISIBLE_POSITION_KEY"
        private const val FIRST_VISIBLE_VIEW_KEY = "ListFragment.FIRST_VISIBLE_VIEW_KEY"

        /**
         * A null parent group leaves the arguments empty, so the fragment lists the top-level
         * sections.
         */
        fun newInstance(parentGroup: SectionItem?): Fragment {
            val args = Bundle().apply {
                if (parentGroup != null) this.putSerializable(GROUP_KEY, parentGroup)
            }
            return MenuGroupsFragment().apply {
                arguments = args
            }
        }
    }
}
