/*
 * Shows the menu items marked as favorite. loadData subscribes to
 * ApiService.getBasketDataObservable on an IO thread and flattens the result with
 * getItemsRecursive. It keeps only items whose favorite flag is true and hands them to the
 * inherited adapter as item models on the main thread. Each resume resets the action bar to a
 * fixed title with a back arrow. The load subscription lives in a field until onDestroy disposes
 * it.
 */
package ru.selvavio.menu

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.selvavio.R
import ru.quaretia.AppLog
import ru.quaretia.MENU
import ru.quaretia.common.getItemsRecursive
import ru.quaretia.service.ApiService

class AppFavoritesItemsFragment : AppOrderItemsFragment() {

    private fun restoreState() {
        setSupportActionBarText("Избранное")
        setSupportActionIcon(null)

        val supportActionBar = supportActionBar
        supportActionBar?.apply {
            setIcon(null)
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    override fun onResume() {
        super.onResume()
        restoreState()
    }

    override fun setTitle(title: String) {
        // The passed title is ignored, so the activity title always comes from fragmentTitle.
        activity?.title = fragmentTitle
    }

    private var mMenuDataSubscriber : Disposable? = null

    companion object {
        fun newInstance(): Fragment {
            return AppFavoritesItemsFragment()
        }
    }

    override val viewResId: Int get() = R.layout.fragment_app_favorites_menu

    override fun loadData(reload: Boolean?) {
        mMenuDataSubscriber = ApiService.getBasketDataObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The empty-state group is hidden before the request starts, so it cannot show
                // during loading.
                view?.findViewById<Group>(R.id.empty_group)?.visibility = View.GONE
                setLoading(true)
            }
            .subscribe( { menuData ->
                mData.clear()
                // A null favorite flag counts as not favorite, and null menu data leads to an
                // empty list on the next line.
                val favoriteItems = menuData?.getItemsRecursive()?.filter { it.favorite == true }
                mData.addAll(favoriteItems ?: emptyList())
                setLoading(false)

                // The empty group appears only when no favorite items were found.
                view?.findViewById<Group>(R.id.empty_group)?.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
                mAdapter.updateList(mData.map { MENU.factory.newInstanceMenuItemModel(it, false) })
            }, { e -> setLoading(false)
                // On error only the spinner stops, so mData and the adapter keep their previous
                // contents.
                AppLog.e(activity, e)
            } )
    }

    override fun onDestroy() {
        super.onDestroy()
        mMenuDataSubscriber?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh view from the other package's resources is disabled, so this list reloads
        // only through loadData.
        view.findViewById<View>(ru.xzive.hotkitchen.R.id.refresh)?.isEnabled = false
    }
}
