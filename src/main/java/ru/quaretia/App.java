/*
 * Gives static access to the Context held by MENU.INSTANCE and to random ints from 0 to 65535,
 * taken from a masked UUID hash.
 */
package ru.quaretia;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

public class App {
    @NonNull
    public static Context getInstance() {
        return MENU.INSTANCE.getApplication();
    }

    public static int getUniqueIntValue() {
        return UUID.randomUUID().hashCode() & 0xffff;
    }
}
