package ru.brisarex

import android.content.Context

object DeviceUtils {
    /**
     * The install's id kept by the app's ru.selvavio.api.DeviceUtils; defaultValue when it is empty.
     */
    fun getDeviceId(context: Context, defaultValue: String): String =
        ru.selvavio.api.DeviceUtils.getDeviceId(context).ifEmpty { defaultValue }
}
