/*
 * Keeps the chosen city and the city list in BehaviorSubjects, so new subscribers get the latest
 * value. At creation it emits the saved city (or a default City), then fetches the list through
 * InternetConnection and sorts it by order, and setCity saves each choice before emitting it.
 */
package ru.selvavio.data.repositories

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.brisarex.addTo
import ru.selvavio.App
import ru.selvavio.AppLog
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.City
import ru.selvavio.data.PaperDb

class CitiesRepository {

  /** Эмиттится при появлении интернета или при запуске приложения, когда есть интернет */
  val citiesSubject = BehaviorSubject.create<List<City>>()

  /** Эмиттится при выборе города */
  val citySubject = BehaviorSubject.create<City>()

  init {
    citySubject.onNext(PaperDb.lastCity ?: City())
    InternetConnection.instance.loadDataOnInternetConnected({
      SelvaVioApi.getCities()
          .subscribeOn(Schedulers.io())
          .subscribe({
            citiesSubject.onNext(it.sortedBy { it.order })
          }, {
            // On failure an empty list is emitted, so subscribers still get a value.
            citiesSubject.onNext(listOf())
            AppLog.e(it)
          })
          .addTo(App.instance.compositeDisposable)
    }, 1)
  }

  fun setCity(city: City) {
    // Saved first so that init restores this city on the next launch.
    PaperDb.lastCity = city
    citySubject.onNext(city)
  }


  private object Holder { val instance = CitiesRepository() }
  companion object { val instance: CitiesRepository by lazy { Holder.instance } }
}
