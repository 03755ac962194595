/*
 * Static access to the application that BROWSER.init stored; throws before init.
 */
package ru.garralia;

import android.content.Context;

import androidx.annotation.NonNull;

public class App {
    @NonNull
    public static Context getInstance() {
        return BROWSER.INSTANCE.getApplication();
    }
}
