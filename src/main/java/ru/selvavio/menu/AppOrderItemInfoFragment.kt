/*
 * Detail screen for one menu item. onCreate takes the item's section title as the fragment title.
 * onViewCreated puts an ImagesFragment for its photos into the images container, and onResume
 * shows a close icon and the title. initItemModel makes each change of the model's modelItem
 * re-run subscribe. subscribe joins the basket rows and favorite rows from the DAOs into the shown
 * order count and favorite flag.
 */
package ru.selvavio.menu

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import ru.selvavio.BR
import ru.selvavio.R
import ru.selvavio.menu.images.ImagesFragment
import ru.quaretia.AppLog
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.FavoriteItemDao
import ru.quaretia.fragments.orders.OrderItemInfoFragment
import ru.quaretia.model.BarMenuItem

class AppOrderItemInfoFragment: OrderItemInfoFragment() {

    override fun onResume() {
        super.onResume()
        getHomeAsUpIndicatorIconResId()?.apply { setHomeAsUpIndicator(this) }
        fragmentTitle?.apply { setTitle(this) }
    }

    override fun getHomeAsUpIndicatorIconResId(): Int? {
        return R.drawable.ic_close
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentTitle = mItem.sectionTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace swaps out any ImagesFragment already in the container, so a recreated view does
        // not stack a second one. A null photo list becomes empty.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.images_container, ImagesFragment.newInstance(mItem.photos ?: emptyList()), "IMAGES_FRAGMENT")
            .commitAllowingStateLoss()
    }

    override fun initItemModel() {
        super.initItemModel()
        mMenuItemModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, field: Int) {
                when(field) {
                    // binding id of the modelItem property
                    BR.modelItem -> subscribe()
                }
            }
        })
    }

    override fun subscribe() {
        // This cast throws unless the item model is an AppMenuItemModel.
        val menuItem = mMenuItemModel as AppMenuItemModel

        val basketItems = BasketItemDao.getByIdFlowable(menuItem.modelItem.id, menuItem.modelItem.externalId)
        val favoriteItems = FavoriteItemDao.getByIdFlowable(menuItem.modelItem.id)

        // The previous modifier's subscription is dropped, so its counts cannot overwrite this one's.
        itemDisposable?.dispose()
        // combineLatest emits once both DAO streams have emitted, then again whenever either one
        // changes.
        itemDisposable = Flowable.combineLatest(
            basketItems,
            favoriteItems,
            BiFunction<List<BarMenuItem>, List<BarMenuItem>, Pair<List<BarMenuItem>, List<BarMenuItem>>> { basket, favorites  -> Pair(basket.filter { it.mods == menuItem.item.mods }, favorites) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair -> menuItem.modelItem.ordersCount = pair.first.sumBy { if (it.ordersCount == 0) 1 else it.ordersCount }
                    // The item counts as favorite if any favorite row exists for its id.
                    menuItem.item.favorite = pair.second.any()
                    menuItem.refreshBindings()
                },
                { e -> AppLog.e(activity, e) }
            )
        addToDisposable(itemDisposable)
    }

    private var itemDisposable: Disposable? = null

    override fun getViewResId(): Int = R.layout.fragment_app_order_menu_item_info

    companion object {
        /**
         * Both values go into the arguments as given, including null.
         */
        fun newInstance(item: BarMenuItem?, isBasket: Boolean?): Fragment {
            val args = Bundle()
            args.putSerializable("ITEM_KEY", item)
            args.putSerializable("IS_BASKET_KEY", isBasket)
            val fragment = AppOrderItemInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
