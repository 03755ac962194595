/*
 * Builds validation streams for text fields: every text change first clears the field's error,
 * then after 1000 ms without further typing the latest text is checked and the stream emits
 * whether it passed. The length overloads supply a checker that also writes the error message into
 * the layout, and the view-lookup overload finds both views by id first.
 */
package ru.brisarex.rx

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object RxUtils {

    fun createMinMaxLengthObservable(
        view: View,
        editViewResId: Int,
        inputLayoutViewResId: Int,
        minValue: Int?,
        maxValue: Int?
    ): Observable<Boolean> {

        val inputLayoutView = view.findViewById<TextInputLayout>(inputLayoutViewResId)
        val editView = view.findViewById<EditText>(editViewResId)
        return createMinMaxLengthObservable(editView, inputLayoutView, minValue, maxValue)
    }

    fun createMinMaxLengthObservable(
        editView: EditText,
        inputLayoutView: TextInputLayout,
        minValue: Int?,
        maxValue: Int?
    ): Observable<Boolean> {

        return createMinMaxLengthObservable(editView, inputLayoutView, { text ->
            text.let {
                when {
                    // A null bound skips that check. Example: minValue 3 and text "ab" set the
                    // error to the min message and emit false; minValue 1 and empty text give the
                    // required-field message instead.
                    minValue != null && text.length < minValue -> {
                        inputLayoutView.isErrorEnabled = true
                        inputLayoutView.error = when {
                            minValue == 1 -> "Обязательное поле"
                            else -> "Мин: $minValue"
                        }
                        false
                    }
                    maxValue != null && text.length > maxValue -> {
                        inputLayoutView.isErrorEnabled = true
                        inputLayoutView.error = "Макс: $maxValue"
                        false
                    }
                    else -> {
                        // No error is set here because the earlier doOnNext already cleared it.
                        true
                    }
                }
            }
        })
    }

    fun createMinMaxLengthObservable(
        editView: EditText,
        inputLayoutView: TextInputLayout,
        result: (editText: CharSequence) -> Boolean
    ): Observable<Boolean> {
        // textChanges also emits the current text on subscription; debouncing on the main
        // scheduler keeps the checker, which edits the layout, on the UI thread.
        return RxTextView.textChanges(editView).doOnNext { _ ->
            inputLayoutView.isErrorEnabled = false
        }.debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { result(it) }
    }
}
