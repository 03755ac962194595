package ru.brisarex

import android.app.Application
import androidx.core.os.ConfigurationCompat

/**
 * Only the first of the configured locales counts.
 */
object LocaleUtils {
    /**
     * The language of the current locale, e.g. "ru".
     */
    fun currentLanguage(context: Application): String =
        ConfigurationCompat.getLocales(context.resources.configuration)[0].language
}
