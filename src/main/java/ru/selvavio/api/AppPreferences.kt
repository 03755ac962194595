/*
 * Reads and writes the table number and the DJ password in the default shared preferences, and
 * builds a device id for each table. Setting the table number also sends a
 * TABLE_NUM_CHANGED_INTENT broadcast so that listeners can react.
 */
package ru.selvavio.api

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

object AppPreferences {
    //device id
    fun getDeviceId(context: Context, tableNum: Int): String {
        // For example, table 5 gives the device id followed by "_tbl5".
        var deviceId = DeviceUtils.getDeviceId(context)
        deviceId += "_tbl" + tableNum
        return deviceId
    }

    //table number
    fun getTableNum(context: Context): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to "-1" while no table has been chosen.
        return sharedPreferences.getString("Requests.TableNum", "-1")
    }

    fun getTableNumInt(context: Context): Int {
        val tbl = getTableNum(context)
        // An unset table parses to -1. A stored value that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(tbl)
    }

    fun setTableNum(context: Context, value: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit()
                .putString("Requests.TableNum", value)
                .apply()
        // apply() updates the in-memory preferences at once, so a receiver that reads the table
        // number sees the new value even before it is written to disk.
        context.sendBroadcast(Intent("TABLE_NUM_CHANGED_INTENT"))
    }

    fun setTableNumInt(context: Context, tableNumInt: Int) {
        val sTableNum = tableNumInt.toString()
        setTableNum(context, sTableNum)
    }

    //dj password
    fun getDjPassword(context: Context): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns null until a password has been set.
        return sharedPreferences.getString("DjPassword", null)
    }

    fun setDjPassword(context: Context, value: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit()
                .putString("DjPassword", value)
                .apply()
    }
}
