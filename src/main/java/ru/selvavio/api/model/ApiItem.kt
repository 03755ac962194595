/*
 * Base for server records kept as a loose field map. Typed getters read values by key, and every
 * setter writes the map and sets changed. The object id and both timestamps live in the same map
 * under fixed keys, with the timestamps stored as UTC text. save and delete hand the whole item to
 * SelvaVioApi.
 */
package ru.selvavio.api.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import org.json.JSONException
import ru.brisarex.exceptions.HttpException
import ru.selvavio.api.SelvaVioApi

open class ApiItem : Serializable {
    companion object {
        val KEY_OBJECT_ID = "objectId"
        private val KEY_CLASS_NAME = "className"
        private val KEY_CREATED_AT = "createdAt"
        private val KEY_UPDATED_AT = "updatedAt"
    }
    /**
     * Marked transient, so it is left out of Java serialization and skipped by Gson by default. It
     * must be set again after an item is restored.
     */
    @Transient
    lateinit var context: Context
    @SerializedName("classname")
    lateinit var className: String
    /**
     * Holds every field, including objectId, createdAt and updatedAt. Values keep whatever type
     * was put in.
     */
    var values = HashMap<String, Any>()
    /**
     * Set by each setter and never cleared in this class, so save does not reset it.
     */
    var changed : Boolean = false

    constructor()

    constructor(context: Context, className: String) {
        this.context = context
        this.className = className
    }

    /**
     * Builds a new formatter on each call, so no instance is shared between callers. It uses the
     * GMT zone with millisecond precision.
     */
    private fun getDateFormat(): DateFormat {
        val result = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        result.timeZone = SimpleTimeZone(0, "GMT")
        return result
    }

    @SerializedName("objectId")
    fun getObjectId(): String = getString(KEY_OBJECT_ID)
    fun setObjectId(objectId: String?) = put(KEY_OBJECT_ID, objectId)

    @SerializedName("updatedAt")
    @Throws(ParseException::class)
    fun getUpdatedAt(): Date? = if (!values.containsKey(KEY_UPDATED_AT)) null else
        getDateFormat().parse(values[KEY_UPDATED_AT].toString())

    @Throws(ParseException::class)
    fun setUpdatedAt(date: Date?) {
        values[KEY_UPDATED_AT] = getDateFormat().format(date)
        changed = true
    }

    @SerializedName("createdAt")
    @Throws(ParseException::class)
    fun getCreatedAt(): Date? = if (!values.containsKey(KEY_CREATED_AT)) null else
        getDateFormat().parse(values[KEY_CREATED_AT].toString())

    @Throws(ParseException::class)
    fun setCreatedAt(date: Date?) {
        values[KEY_CREATED_AT] = getDateFormat().format(date)
        changed = true
    }

    @Throws(IOException::class, JSONException::class, HttpException::class)
    fun delete() {
        SelvaVioApi.delete(this)
    }

    /**
     * Returns an empty string for a missing key, a null value or the literal text "null".
     * Otherwise it returns the value's toString.
     */
    fun getString(field: String): String {
        if (!values.containsKey(field)) {
            return ""
        }
        val s = values[field]
        return (if (s == null || "null" == s.toString()) "" else s.toString())
    }

    fun getInt(field: String, defaultValue: Int): Int {
        // Parses the value's text, so a stored Int 7 or "7" gives 7. A missing key gives
        // defaultValue, while non-numeric text throws NumberFormatException.
        return if (values[field] != null) Integer.parseInt(values[field].toString()) else defaultValue
    }

    fun getBoolean(field: String): Boolean? {
        // Never returns null despite the nullable type. It is true only when the stored text is
        // exactly "true", so "TRUE" or 1 give false.
        return values.containsKey(field) && values[field] != null && "true" == values[field].toString()
    }

    fun put(field: String, value: Int) {
        values[field] = value
        changed = true
    }

    fun put(field: String, value: Boolean) {
        values[field] = value
        changed = true
    }

    fun putAny(field: String, value: Any) {
        values[field] = value
        changed = true
    }

    /**
     * A null value removes the key instead of storing null, so a later getString returns an empty
     * string.
     */
    fun put(field: String, value: String?) {
        if (value != null) {
            values[field] = value
        } else {
            values.remove(field)
        }
        changed = true
    }

    @Throws(IOException::class, JSONException::class, HttpException::class)
    fun save() {
        SelvaVioApi.save(this)
    }
}
