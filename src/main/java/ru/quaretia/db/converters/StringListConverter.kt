package ru.quaretia.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Stores a list of strings as one JSON text column.
 */
object StringListConverter {

    private val gson = Gson()
    /**
     * The TypeToken keeps the List<String> element type, which a plain class literal would lose to
     * erasure.
     */
    private val type : Type = object : TypeToken<List<String>>() {}.type

    @JvmStatic
    @TypeConverter
    fun stringToNestedData(json: String): List<String>? {
        // Gson returns null for the JSON "null" text that a null list is written as.
        return gson.fromJson(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun nestedDataToString(nestedData: List<String>?): String {
        // A null list is written as the JSON text "null", not as a database NULL.
        return gson.toJson(nestedData, type)
    }
}
