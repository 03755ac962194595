/*
 * Subscribes after uiToMain(), running the optional success callback for each value (a no-op when
 * null) and logging errors with AppLog.
 */
package ru.selvavio.common

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.brisarex.rx.uiToMain
import ru.selvavio.AppLog

fun <T> Observable<T>.uiToMainSubscribe(success: ((T) -> Unit)?): Disposable =
    uiToMain().subscribe(success?.let { Consumer<T> { value -> it(value) } } ?: Consumer<T> {}, Consumer { e -> AppLog.e(e) })
