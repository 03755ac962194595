/*
 * Gson helpers, each building a fresh Gson, that write any value or list as JSON and read it back.
 * clone copies a value by a JSON round trip, keeping only what Gson serializes.
 */
package ru.quaretia.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

fun <T> T.toJson(): String = GsonBuilder().create().toJson(this)

fun <T> List<T>.toJsonArray(): String {
    return GsonBuilder().create().toJsonTree(this).toString()
}

fun <T> fromJson(clazz: Class<T>, json: String): T =
    GsonBuilder().create().fromJson(json, clazz)

fun <T> fromJsonArray(clazz: Class<Array<T>>, json: String?): Array<T>? =
    Gson().fromJson(json, clazz)

fun <T> T.clone(clazz: Class<T>): T = fromJson(clazz, toJson())
