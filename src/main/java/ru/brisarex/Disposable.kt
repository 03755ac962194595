/*
 * Helpers that skip dispose() on an already disposed Disposable and add one to a
 * CompositeDisposable, returning the add result.
 */
package ru.brisarex

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.safelyDispose() {
    if (!isDisposed) {
        dispose()
    }
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Boolean {
    return compositeDisposable.add(this)
}

@JvmName("safelyDisposeOf")
fun safelyDispose(disposable: Disposable) = disposable.safelyDispose()
