/*
 * Shows one menu item in a data-bound layout and keeps its favorite flag up to date. onCreate
 * restores the item and basket flag from saved state or arguments, builds the MenuItemModel
 * through the MENU factory, then subscribes to favorite changes. onCreateView picks the layout
 * from the item and binds that model, so it relies on onCreate having run first. Rx subscriptions
 * are collected in one CompositeDisposable that is disposed in onDestroy. Subclasses can change
 * the flow through initItemModel, subscribe and loadData.
 */
package ru.quaretia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.PhotoViewAttacher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.braretro.BaseFragment
import ru.quaretia.AppLog
import ru.quaretia.BR
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.common.findSectionById
import ru.quaretia.common.fromJson
import ru.quaretia.common.toJson
import ru.quaretia.common.ObservableUtils
import ru.quaretia.db.FavoriteItemDao
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

open class MenuItemInfoFragment : BaseFragment() {
    /**
     * Reads mItem, so it works only after onCreate has set it. Image-only items get their own
     * layout.
     */
    protected open fun getViewResId(): Int {
            return if (mItem.isImageOnly()!!) {
                R.layout.fragment_menu_item_info_image_only
            } else R.layout.fragment_menu_item_info

        }
    protected lateinit var mItem: BarMenuItem
    protected var isBasket: Boolean? = false
    private val name: String
        get() = MenuItemInfoFragment::class.java.name + mItem.id

    private var photoViewAttacher: PhotoViewAttacher? = null

    protected lateinit var mMenuItemModel: MenuItemModel

    /**
     * Inflates the chosen layout and binds the model built in onCreate to its model variable. If
     * binding fails, the method returns null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding? = DataBindingUtil.bind(
            inflater.inflate(getViewResId(), container, false)
        )

        // Pinch zoom is attached only when the chosen layout has iv_photo; otherwise
        // photoViewAttacher stays null.
        binding?.root?.findViewById<ImageView>(R.id.iv_photo)?.let {
            photoViewAttacher = PhotoViewAttacher(it)
        }

        binding?.setVariable(BR.model, mMenuItemModel)
        return binding?.root
    }

    open fun initItemModel() {
        // Because the section is a copy, mod checks and counts changed through the model do not
        // reach ApiService.menuData. If the menu data or the section is missing, the model gets a
        // null section and runs without mods.
        mMenuItemModel = MENU.factory.newInstanceMenuItemModel(
            mItem,
            isBasket == true,
            // Copy of the section made through a JSON round trip
            ApiService.menuData?.findSectionById(mItem.sectionId)?.let { fromJson(SectionItem::class.java, it.toJson()) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State saved in onSaveInstanceState takes priority over arguments; if neither is present,
        // the !! on arguments throws.
        if (savedInstanceState != null) {
            mItem = savedInstanceState.getSerializable(ITEM_KEY) as BarMenuItem
            isBasket = savedInstanceState.getBoolean(IS_BASKET_KEY, false)
        } else {
            mItem = arguments!!.getSerializable(ITEM_KEY) as BarMenuItem
            isBasket = arguments!!.getBoolean(IS_BASKET_KEY, false)
        }

        // The model must exist before subscribe, which reads mMenuItemModel.item.id.
        initItemModel()

        subscribe()
    }

    protected open fun subscribe() {
        addToDisposable(
            FavoriteItemDao.getByIdFlowable(mMenuItemModel.item.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The item is marked favorite whenever the query emits any row for its id;
                    // errors are only logged.
                    mMenuItemModel.item.favorite = it.any()
                }, {
                    AppLog.e(activity, it)
                })
        )
    }

    /**
     * Null disposables are ignored.
     */
    protected fun addToDisposable(disposable: Disposable?) {
        disposable?.let {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Set up at construction, so it is ready before onCreate calls subscribe.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, adding another subscription disposes it at once.
        compositeDisposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ITEM_KEY, mItem)
        // Stored as a Serializable Boolean; getBoolean in onCreate reads it back and uses false
        // when the value is missing.
        outState.putSerializable(IS_BASKET_KEY, isBasket)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    /**
     * Empty hook for subclasses; it runs once the activity is created.
     */
    open fun loadData() {
    }

    companion object {

        const val ITEM_KEY = "ITEM_KEY"
        const val IS_BASKET_KEY = "IS_BASKET_KEY"

        /**
         * Always returns the base class, not a subclass.
         */
        fun newInstance(item: BarMenuItem, isBasket: Boolean?): Fragment {
            val bundle = Bundle().apply {
                putSerializable(ITEM_KEY, item)
                putSerializable(IS_BASKET_KEY, isBasket)
            }

            return MenuItemInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    open fun onFavoriteClick(barMenuItem: BarMenuItem) {
        // The toggle runs on the io scheduler; the favorite flag then updates through the
        // subscription opened in subscribe.
        ObservableUtils.makeObservable {
            FavoriteItemDao.toggleFavorite(barMenuItem)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
