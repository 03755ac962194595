/*
 * Keeps app settings and the user's identity in SharedPreferences, one private file per selected
 * city, exposed as typed properties on a single object. Every property accessor goes through the
 * four generic getters and putters, which resolve the file name from the current city on each
 * call. Changing the city therefore changes what the endpoint, token and user fields read back.
 * getHttpParams combines those stored fields into a query string.
 */
package ru.selvavio

import android.content.Context
import java.net.URLEncoder
import ru.brisarex.getRusPhone
import ru.selvavio.data.repositories.CitiesRepository

object AppPrefs {
    // Preferences are stored separately for each selected city
    private fun getPrefsName() = (CitiesRepository.instance.citySubject.value?.id?.toString() ?: "") + "_hotkitchen"

    fun getBoolean(key: String, defaultValue: Boolean) =
        App.instance.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).getBoolean(key, defaultValue)
    /**
     * apply() writes to disk in the background, but a following read already sees the new value in
     * memory.
     */
    fun putBoolean(key: String, value: Boolean) =
        App.instance.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()

    fun getString(key: String, defaultValue: String?) =
        App.instance.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).getString(key, defaultValue)
    fun putString(key: String, value: String?) =
        App.instance.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).edit().putString(key, value).apply()

    var endpoint: String? get() = getString("endpoint", null); set(value) = putString("endpoint", value)
    /**
     * Stored under "Token" with a capital letter, unlike the property name and the other keys.
     */
    var token: String? get() = getString("Token", null); set(value) = putString("Token", value)

    var bonusesSkippedByUser: Boolean get() = getBoolean("bonuses.skipped", false); set(value) = putBoolean("bonuses.skipped", value)

    var reg_name: String? get() = getString("reg_name", null); set(value) = putString("reg_name", value)
    var last_order_name: String? get() = getString("last_order_name", null); set(value) = putString("last_order_name", value)
    var reg_phone: String? get() = getString("reg_phone", null); set(value) = putString("reg_phone", value)
    var last_order_phone: String? get() = getString("last_order_phone", null); set(value) = putString("last_order_phone", value)
    var location_id: String? get() = getString("location_id", null); set(value) = putString("location_id", value)

    /**
     * Registration values win over last-order values, and each missing part becomes an empty
     * string, so the query always has all three keys. The values are URL-encoded.
     */
    fun getHttpParams() = "name=" + URLEncoder.encode(reg_name ?: last_order_name ?: "", "UTF-8") + "&phone=" + URLEncoder.encode(getRusPhone(reg_phone ?: last_order_phone ?: "", "8"), "UTF-8") + "&token=" + URLEncoder.encode(token ?: "", "UTF-8")
}
