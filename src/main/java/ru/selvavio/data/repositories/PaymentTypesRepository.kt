/*
 * Fetches payment types through InternetConnection and publishes them, sorted by order, on a
 * BehaviorSubject. A missing list or a failed request yields an empty list, and the subscription
 * is added to the app-wide composite disposable.
 */
package ru.selvavio.data.repositories

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.brisarex.addTo
import ru.selvavio.App
import ru.selvavio.AppLog
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.PaymentType

class PaymentTypesRepository {

  val paymentTypes = BehaviorSubject.create<List<PaymentType>>()

  init {
    InternetConnection.instance.loadDataOnInternetConnected({
      SelvaVioApi.paymentTypes()
          .subscribeOn(Schedulers.io())
          .subscribe({
            paymentTypes.onNext(it.paymentTypes?.sortedBy { it.order } ?: listOf())
          }, {
            paymentTypes.onNext(listOf())
            AppLog.e(it)
          })
          .addTo(App.instance.compositeDisposable)
    })
  }
}
