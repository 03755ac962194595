/*
 * Shows the list of cities and lets the user pick one. On create it binds the layout to a
 * CitiesActivityModel, sets up the RecyclerView and subscribes to the repository's city stream,
 * mapping each emitted list to CityModel rows. Tapping a row stores the city in the repository and
 * hands control to ActivityManager to open the next activity in order.
 */
package ru.selvavio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_cities.*
import ru.brisarex.addTo
import ru.brisarex.dip2px
import ru.brisarex.recyclerview.RecyclerBindingAdapter
import ru.brisarex.recyclerview.VerticalSpaceItemDecoration
import ru.braretro.BaseActivity
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.databinding.ActivityCitiesBinding

class CitiesActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCitiesBinding
    private val model = CitiesActivityModel()

    private val adapter = RecyclerBindingAdapter<CityModel>(R.layout.layout_cities_item, BR.model, emptyList())
        .setOnItemClickListener(object: RecyclerBindingAdapter.OnItemClickListener<CityModel> {
            override fun onItemClick(position: Int, item: CityModel) {
                CitiesRepository.instance.setCity(item.city)
                ActivityManager.runActivityByOrder(this@CitiesActivity)
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cities)
        mBinding.setVariable(BR.model, model)

        list?.layoutManager = LinearLayoutManager(this)

        val padding = dip2px(12, App.instance)
        list?.addItemDecoration(VerticalSpaceItemDecoration(0, padding, 0, padding))
        list?.adapter = adapter

        subscribe()
    }

    private fun subscribe() {
        // The loading flag stays on until the first list or an error arrives; later emissions only
        // replace the adapter's list.
        model.loading = true
        CitiesRepository.instance.citiesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cities ->
                model.loading = false
                adapter.updateList(cities.map { city -> CityModel(city) })
            }, {
                model.loading = false
                AppLog.e(this, it)
            })
            .addTo(disposables)
    }

    /**
     * Initialized with the instance, before onCreate runs, even though it is declared below
     * subscribe.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // clear() disposes the subscription so no callback reaches the views after the activity is
        // gone, while the container stays usable.
        disposables.clear()
        super.onDestroy()
    }
}
