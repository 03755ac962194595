/*
 * Shows the top-level menu in two columns and puts a city picker in place of the toolbar title.
 * The picker is built from the repository's city stream on view creation, on activity creation and
 * on each resume. Picking another city stores it and restarts the activity. After data loads, a
 * synthetic favorites section is added first and opens its own screen, while other sections go to
 * the parent's click handling.
 */
package ru.selvavio.menu

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.brisarex.dip2px
import ru.brisarex.recyclerview.VerticalSpaceItemDecoration
import ru.braretro.BaseFragment
import ru.braretro.IBackButtonSupportFragment
import ru.selvavio.ActivityManager
import ru.selvavio.App
import ru.selvavio.AppLog
import ru.selvavio.R
import ru.selvavio.api.model.City
import ru.selvavio.common.SpinnerAdapter
import ru.selvavio.data.repositories.CitiesRepository
import ru.quaretia.fragments.orders.OrderGroupsFragment
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

class TopMenuFragment : OrderGroupsFragment(), IBackButtonSupportFragment {

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    initSpinner()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initSpinner()
  }

  /**
   * Subscribes on the IO scheduler and delivers on the main thread, because the callback touches
   * the spinner. Each call adds another subscription to the disposable set and installs a fresh
   * adapter and listener.
   */
  private fun initSpinner() {
    addToDisposable(CitiesRepository.instance.citiesSubject
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ cities ->
          (CitiesRepository.instance.citySubject.value ?: City()).let { currentCity ->
            val adapter = SpinnerAdapter(requireContext(), null, cities, R.layout.layout_spinner_city_item, R.layout.layout_spinner_city_dropdown_item, R.layout.layout_spinner_nothing_item, R.layout.layout_spinner_nothing_drpdwn_item, null)

            // The plain title view stays hidden while the spinner is shown, and onPause reverses
            // this.
            findViewById<View>(android.R.id.title)?.visibility = View.GONE
            findViewById<Spinner>(R.id.cities_spinner)?.apply {
              visibility = View.VISIBLE
              this.adapter = adapter
              // The current city comes from the repository, or is a default City when none is set
              // yet. If no listed city has its id, indexOfFirst yields -1.
              setSelection(cities.indexOfFirst { it.id == currentCity.id })
              onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                  // The spinner also reports the current city once it is laid out: that is no
                  // switch. The chosen city is stored before the activity is restarted, so the
                  // new screen reads the new city.
                  if (cities[position].id == CitiesRepository.instance.citySubject.value?.id) return
                  CitiesRepository.instance.setCity(cities[position])
                  activity?.let { ActivityManager.runActivityByOrder(it, true) }
                }
              }
            }
          }
        }, { AppLog.e(context, it) }))
  }

  /**
   * Swaps back to the plain title while the fragment is paused, and onResume swaps again.
   */
  override fun onPause() {
    super.onPause()

    findViewById<View>(android.R.id.title)?.visibility = View.VISIBLE
    findViewById<Spinner>(R.id.cities_spinner)?.visibility = View.GONE
  }

  override fun getItemResId() = R.layout.fragment_app_menu_groups_item

  override fun getColumnCount() = 2

  override fun addItemDecorations() {
    // Two dp are converted to pixels with the app's density and used for all four sides of each
    // item.
    val px = dip2px(2, App.instance)
    mListView?.addItemDecoration(VerticalSpaceItemDecoration(px, px, px, px))
  }

  override fun newMenuItemsFragmentInstance(parentGroup: SectionItem): Fragment {
    return AppOrderItemsNoGroupFragment.newInstance(parentGroup)
  }

  /**
   * Resets the action bar to the menu title and logo with no home or up button, then rebuilds the
   * city spinner.
   */
  private fun restoreState() {
    setSupportActionBarText("Меню")
    setSupportActionIcon(R.drawable.logo)
    supportActionBar?.setHomeButtonEnabled(false)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    initSpinner()
  }

  override fun onResume() {
    super.onResume()

    findViewById<View>(android.R.id.title)?.visibility = View.GONE
    findViewById<Spinner>(R.id.cities_spinner)?.visibility = View.VISIBLE

    restoreState()
  }

  override fun newMenuGroupsFragmentInstance(item: SectionItem): Fragment {
    // A section with more than one subsection, for example three, opens a MenuHolderFragment. One
    // or none falls back to the parent's choice.
    return if (item.sections.size > 1)
      MenuHolderFragment.newInstance(item)
    else
      super.newMenuGroupsFragmentInstance(item)
  }

  override fun onDataLoaded() {
    // Prepends a favorites entry with id and sort "-1". onClick matches this same id, so the two
    // must stay in step.
    data?.add(0, SectionItem("-1", "favorites", "Избранное").apply {
      sort = "-1"
      imgSrc = ApiService.menuData?.imageForFavorites
    })
  }

  override fun onClick(item: SectionItem) {
    // The favorites entry replaces the fragment container and is pushed on the back stack under
    // its id, so onBackPressed can pop it.
    if (item.id == "-1") {
      fragmentManager?.beginTransaction()
          ?.replace(R.id.fragment_container, AppFavoritesItemsFragment())
          ?.addToBackStack(item.id)
          ?.commit()
    } else {
      super.onClick(item)
    }
  }

  override fun onBackPressed(): Boolean {
    // A missing fragment manager counts as an empty back stack. Returning false leaves back
    // handling to the caller.
    return if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
      fragmentManager?.popBackStack()
      true
    } else
      false
  }

  companion object {

    fun newInstance(sectionItem: SectionItem): BaseFragment {
      val fragment = TopMenuFragment()
      // The section travels as a serializable argument under GROUP_KEY.
      fragment.arguments = Bundle().apply { putSerializable("GROUP_KEY", sectionItem) }
      return fragment
    }

  }
}
