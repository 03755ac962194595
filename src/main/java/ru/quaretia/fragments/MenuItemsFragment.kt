/*
 * Shows the items of one menu section in a list. The section arrives as a Serializable argument
 * from newInstance. It is read in onCreate and written back in onSaveInstanceState, so it survives
 * the fragment being recreated. loadData reads the basket data on the io scheduler and picks the
 * section's children. On the main thread it refills mData and the adapter. Clicking a row opens
 * the item info screen with a slash-joined titles path and the item's index in mData.
 */
package ru.quaretia.fragments

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.quaretia.AppLog
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.common.getChildrenRecursive
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.ContentType
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

open class MenuItemsFragment : MenuItemsBaseFragment() {
    companion object {
        const val SECTION_ITEM_KEY = "SECTION_ITEM_KEY"

        /**
         * Stores the section under SECTION_ITEM_KEY in the arguments bundle, where onCreate looks
         * for it on first creation.
         */
        fun newInstance(parentGroup: SectionItem): Fragment {
            val fragment = MenuItemsFragment()
            val args: Bundle = Bundle()
            args.putSerializable(SECTION_ITEM_KEY, parentGroup)
            fragment.arguments = args
            return fragment
        }
    }

    protected var mSectionItem: SectionItem? = null
    private var fragmentTitle: String? = null

    override fun getName(): String = MenuItemsFragment::class.java.name

    override fun setFragmentTitle(title: String?) {
        fragmentTitle = title
    }

    /**
     * The title comes only from the section: the app name when there is no section, and an empty
     * string when the section's title is null.
     */
    override fun getFragmentTitle(): String {
        return when {
            mSectionItem == null -> getString(R.string.app_name)
            else -> mSectionItem?.title ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state wins and the arguments are not read; the arguments are
        // consulted only on a fresh start.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SECTION_ITEM_KEY)) {
                mSectionItem = savedInstanceState.getSerializable(SECTION_ITEM_KEY) as SectionItem?
            }
        } else if (arguments != null && arguments!!.containsKey(SECTION_ITEM_KEY)) {
            mSectionItem = arguments!!.getSerializable(SECTION_ITEM_KEY) as SectionItem?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null section is not saved, so the key is absent and onCreate leaves mSectionItem null
        // on restore.
        if (mSectionItem != null) {
            outState.putSerializable(SECTION_ITEM_KEY, mSectionItem)
        }
    }

    /**
     * Needs a non-null section. The images content type picks the gallery row layout, and every
     * other type picks the menu row layout.
     */
    override fun getItemResId(): Int = when (ContentType.CONTENT_TYPE_IMAGES == mSectionItem!!.contentType) {
        true -> R.layout.fragment_gallery_items_item
        else -> R.layout.fragment_menu_items_item
    }

    /**
     * The click listener unwraps the row model and passes its BarMenuItem to onClick.
     */
    override fun createAdapter(): RecyclerBindingAdapter<MenuItemModel> = MenuItemsAdapter(
            getItemResId(), mData, mSectionItem!!, false).setOnItemClickListener(object : RecyclerBindingAdapter.OnItemClickListener<MenuItemModel> {
                override fun onItemClick(position: Int, item: MenuItemModel) = onClick(item.item) })

    open fun onClick(item: BarMenuItem) {
        // For example, section title "Wine" with titlesPath "Bar" gives "Bar/Wine"; a null or
        // empty titlesPath leaves just "Wine".
        var titlesPath = mSectionItem!!.title
        if (!TextUtils.isEmpty(mSectionItem!!.titlesPath)) {
            titlesPath = mSectionItem!!.titlesPath + "/" + titlesPath
        }
        // The index comes from mData, which loadData fills with the same items it hands to the
        // adapter.
        MENU.factory.startMenuItemInfoActivity(activity!!, titlesPath, mData.indexOf(item), mData, false)
    }

    override fun getViewResId(): Int = R.layout.fragment_menu

    override fun loadData(reload: Boolean?) {
        setLoading(true)
        addToDisposable(ApiService.getBasketDataObservable()
                .map {
                    // Prefer the section's own items, otherwise look the section up in the loaded menu
                    var children: ArrayList<BarMenuItem>? = null
                    // A non-empty own list wins; a null or empty list falls through to the lookup
                    // in the loaded sections.
                    if (mSectionItem != null && (mSectionItem!!.items?.size ?: 0) > 0) {
                        children = mSectionItem!!.items
                    } else {
                        val sections = it.sections
                        if (sections != null) {
                            val items = getChildrenRecursive(sections)
                            if (items != null) {
                                // Takes the first candidate whose id equals the section id; with
                                // no match, children stays null.
                                children = items.firstOrNull { it.id == mSectionItem?.id }?.items
                            }
                        }
                        if (children == null) {
                            children = ArrayList()
                        }
                    }
                    children
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // mData is replaced before the adapter update so that indexes used by onClick
                    // match the shown rows.
                    mData.clear()
                    mData.addAll(it?.toList() ?: listOf())
                    setLoading(false)
                    // Each item is wrapped with the current section, which must be non-null here.
                    mAdapter.updateList(it?.toList()?.map { MENU.factory.newInstanceMenuItemModel(it, false, mSectionItem!!) }
                            ?: listOf<MenuItemModel>())
                }, {
                    // On error the loading state is cleared and the throwable is logged, and the
                    // existing rows are kept.
                    setLoading(false)
                    AppLog.e(activity, it)
                }))
    }
}
