/*
 * Contract for logging a Throwable, with or without an Android Context.
 */
package ru.brisarex.interfaces;

import android.content.Context;

public interface ILog {

    void e(Context context, Throwable ex);

    void e(Throwable ex);
}
