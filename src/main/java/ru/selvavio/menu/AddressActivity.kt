/*
 * Lets the user edit a street and house address and returns it to the caller. The Address arrives
 * as an intent extra, or from saved state after recreation, and is bound to the layout. The done
 * button returns the address with RESULT_OK only when both street and house are non-empty. While
 * the user types a street, dadataInit requests address suggestions and offers the distinct street
 * names in a dropdown.
 */
package ru.selvavio.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.brisarex.safelyDispose
import ru.braretro.BaseActivity
import ru.selvavio.AppLog
import ru.selvavio.BR
import ru.selvavio.R
import ru.selvavio.api.model.Address
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.databinding.ActivityAddressBinding
import ru.milara.dadata.api.Api

class AddressActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address)

        // On a first start the caller must pass an Address extra, or the cast throws. After
        // recreation the address saved with the user's edits is used instead.
        mAddress = if (savedInstanceState == null) {
            intent.getSerializableExtra(KEY_ADDRESS) as Address
        } else {
            savedInstanceState.getSerializable(KEY_ADDRESS) as Address
        }
        // The layout is bound to this same instance, so the done checks read whatever the bound
        // fields hold.
        mBinding.setVariable(BR.item, mAddress)

        setSupportActionBar(findViewById(R.id.app_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val doneButton = findViewById<AppCompatButton>(R.id.done_button)

        doneButton?.setOnClickListener {
            when {
                // The checks run in order, street before house, so at most one toast shows per
                // tap.
                mAddress.street.isNullOrEmpty() -> Toast.makeText(
                    this,
                    "Заполните поле 'Улица'",
                    Toast.LENGTH_SHORT
                ).show()
                mAddress.house.isNullOrEmpty() -> Toast.makeText(
                    this,
                    "Заполните поле 'Дом'",
                    Toast.LENGTH_SHORT
                ).show()
                else -> {
                    val data = Intent()
                    data.putExtra(KEY_ADDRESS, mAddress)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }

        dadataInit()
        hideSoftKeyboard()
    }

    /**
     * This initializer runs at construction, before onCreate, and onCreate always replaces the
     * value.
     */
    private var mAddress: Address = Address()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the edited object lets recreation restore the user's changes instead of the
        // original extra.
        outState.putSerializable(KEY_ADDRESS, mAddress)
    }

    private fun dadataInit() {

        // disposable holds the latest suggestion request. prevStreets holds the street list now
        // shown, so a response can be compared with it.
        var disposable: Disposable? = null
        var prevStreets: List<String?>? = null

        // skip(1) drops the value emitted at subscription. debounce waits 300 ms after the last
        // keystroke, and filter needs at least 3 characters. distinctUntilChanged avoids repeating
        // a query for the same text.
        RxTextView.textChanges(findViewById<AutoCompleteTextView>(R.id.street_view))
            .skip(1)
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { it.length > 2 }
            .map { it.toString() }
            .distinctUntilChanged()
            .map { text ->
                val query = "${CitiesRepository.instance.citySubject.value?.fullName} $text"
                // Disposing the earlier request stops a slower, older response from replacing the
                // dropdown after a newer query.
                disposable?.safelyDispose()
                // The query puts the selected city's full name before the typed text to narrow the
                // suggestions.
                disposable = Api.getAddress(getString(R.string.dadata_token), query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            if (it == null) return@subscribe

                            // Suggestions reduce to distinct, non-null street names.
                            val streets = it.addressSuggestions
                                ?.map { suggestion -> suggestion.address?.street }
                                ?.distinct()
                                ?.filterNotNull()
                            val prefixes = streets?.size ?: 0

                            // A response counts as unchanged when it has the same size and no
                            // street missing from the previous list. For example, [A, B] after [B,
                            // A] is skipped, while [A, C] after [A, B] refreshes the dropdown.
                            if (prefixes == (prevStreets?.size ?: 0)
                                && streets?.any { prevStreets?.contains(it) == false } != true
                            ) {
                                //без изменений
                                return@subscribe
                            }
                            prevStreets = streets

                            val streetView: AutoCompleteTextView =
                                findViewById(R.id.street_view)

                            val adapter = ArrayAdapter(
                                streetView.context, android.R.layout.simple_dropdown_item_1line,
                                prevStreets
                            )
                            // Filtering by the current text before attaching the adapter makes the
                            // dropdown match what is already typed.
                            adapter.filter.filter(streetView.text)
                            streetView.setAdapter(adapter)
                            streetView.showDropDown()
                        },
                        { e -> AppLog.e(e) })
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    companion object {
        const val KEY_ADDRESS = "KEY_ADDRESS"
    }
}
