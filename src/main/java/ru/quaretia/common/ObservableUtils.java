package ru.quaretia.common;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * Wraps a blocking call, such as a database write, into an Observable that runs it on subscription.
 */
public class ObservableUtils {
    public static <T> Observable<T> makeObservable(Callable<T> callable) {
        // A null from the callable ends the stream with a NullPointerException.
        return Observable.fromCallable(callable);
    }
}
