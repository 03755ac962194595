package ru.brisarex.interfaces;

import io.reactivex.disposables.Disposable;

/**
 * The application keeps the library's long-lived subscriptions and disposes them with its own.
 */
public interface IApp {

    void addToDisposable(Disposable disposable);
}
