/*
 * Holds the same table-number helpers as TablesApi, but assigns and removes tables by querying,
 * deleting and saving rows of the "Table" store directly instead of calling server endpoints.
 * These methods run synchronously, and changeTable returns nothing. getStaffTableName reads the DJ
 * names and the waiter list from TablesApi, so both objects' arrays must match for names to line
 * up.
 */
package ru.selvavio.api

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONObject

import ru.brisarex.exceptions.NotReportException
import ru.http.Http
import ru.selvavio.api.model.ApiItem
import ru.selvavio.restaurant.R

object TablesApiOld {

    private const val TABLE_TABLE = "Table"
    private const val COLUMN_TABLE_NUM = "table_num"
    private const val COLUMN_DEVICE_ID = "DeviceId"
    const val CUSTOMER_KEY = "CUSTOMER_KEY"
    const val UNSELECTED_TABLE_NUM = -1
    val GARCON_TABLE_NUMS: IntArray = intArrayOf(-200)
    val GARCON_TABLE_NAMES: Array<String> = arrayOf("Официант")
    const val TABLE_NUM_CHANGED_INTENT = "TABLE_NUM_CHANGED_INTENT"

    fun getDjTablesNums(context: Context): IntArray {
        return context.resources.getIntArray(R.array.dj_tables_nums)
    }

    fun getDjTablesNames(context: Context): Array<String> {
        return context.resources.getStringArray(R.array.dj_tables_names)
    }

    /**
     * isDj and isGarcon check this object's arrays, but the name and the waiter index come from
     * TablesApi. A number found here but missing from TablesApi.GARCON_TABLE_NUMS would get suffix
     * 0.
     */
    fun getStaffTableName(context: Context, tableNum: Int): String {
        return if (isDj(context, tableNum))
            TablesApi.getDjTablesNames(context)[getDjTablesNums(context).indexOf(tableNum)]
        else {
            if (isGarcon(tableNum)) {
                "Официант" + (TablesApi.GARCON_TABLE_NUMS.indexOf(tableNum) + 1)
            } else {
                "" + tableNum
            }
        }
    }

    fun getGarconTables(): JSONObject {

        val uri = Uri.parse(SelvaVioApi.apiUrl()).buildUpon()
            .appendQueryParameter("action", "garcon_tables_list")
            .build()
        // strip the byte order mark the server may prepend
        val result =
            Http.getInstance().performPost(uri.toString()).replace("\ufeff", "")
        // A response containing "error" raises NotReportException with the server's errorMsg
        // instead of returning.
        val jsonObject = JSONObject(result)
        if (jsonObject.has("error")) {
            throw NotReportException(jsonObject.getJSONObject("error").optString("errorMsg") ?: "errorMsg is null")
        }
        return jsonObject
    }

    fun isDj(context: Context, tableNum: Int): Boolean {
        return getDjTablesNums(context).contains(tableNum)
    }

    fun isGarcon(tableNum: Int): Boolean {
        return GARCON_TABLE_NUMS.contains(tableNum)
    }

    fun isStaff(context: Context, tableNum: Int): Boolean {
        return isDj(context, tableNum) || isGarcon(tableNum)
    }

    /**
     * tableNumInt must be a DJ number, because its position selects the songs entry and -1 would
     * make the lookup throw.
     */
    fun getDjTablesNums(context: Context, tableNumInt: Int): Array<Int> {
        val djTablesNums = arrayListOf<Int>()
        val index = getDjTablesNums(context).indexOf(tableNumInt)
        val songsTablesNums = context.resources.getStringArray(R.array.songs_tables_nums)
        val tablesNums = songsTablesNums[index]
        // entries look like "start-end"
        val pattern: Pattern = Pattern.compile("(\\d+)-(\\d+)")
        val matcher: Matcher = pattern.matcher(tablesNums)
        // Only the first start-end pair counts, so "10-12" yields [10, 11, 12] and a reversed
        // range yields nothing.
        if (matcher.find()) {
            val startTableNum = matcher.group(1).toInt()
            val endTableNum = matcher.group(2).toInt()
            if (startTableNum <= endTableNum) {
                for (an in startTableNum..endTableNum) {
                    djTablesNums.add(an)
                }
            }
        }
        return djTablesNums.toTypedArray()
    }

    /**
     * Collects the ranges of all songs entries in resource order, with overlaps repeated.
     */
    fun getSongsTablesNums(context: Context): Array<Int> {
        val djTablesNums = arrayListOf<Int>()
        val pattern: Pattern = Pattern.compile("(\\d+)-(\\d+)")
        val songsTablesNums = context.resources.getStringArray(R.array.songs_tables_nums)
        songsTablesNums.forEach { tablesNums ->
            val matcher: Matcher = pattern.matcher(tablesNums)
            if (matcher.find()) {
                val startTableNum = matcher.group(1).toInt()
                val endTableNum = matcher.group(2).toInt()
                if (startTableNum <= endTableNum) {
                    for (an in startTableNum..endTableNum) {
                        djTablesNums.add(an)
                    }
                }
            }
        }
        return djTablesNums.toTypedArray()
    }

    /**
     * With an empty deviceId no filter is added, so every row in the table matches and all of them
     * are deleted. Otherwise only that device's rows are removed.
     */
    fun deleteTable(context: Context, deviceId: String) {
        val query = ParseQuery.getQuery(context, TABLE_TABLE)
        if (!TextUtils.isEmpty(deviceId)) {
            query.whereEqualTo(COLUMN_DEVICE_ID, deviceId)
        }
        query.find().forEach {
            it.delete()
        }
    }

    /**
     * Creates a new row with the administrator's device id; existing rows for that device are not
     * looked up first.
     */
    fun addTableByAdministrator(context: Context, tableNum: Int, adminDeviceId: String) {
        val table: ApiItem = ApiItem(context, TABLE_TABLE)
        table.put(COLUMN_TABLE_NUM, tableNum)
        table.put(COLUMN_DEVICE_ID, adminDeviceId)
        table.save()
    }

    fun changeTable(context: Context, newTableNum: Int, deviceId: String) {
        // Leaving the table deletes the device's rows and returns before the notification step.
        if (newTableNum == UNSELECTED_TABLE_NUM) {
            deleteTable(context, deviceId)
            return
        }
        val query = ParseQuery.getQuery(context, TABLE_TABLE)
        query.whereEqualTo(COLUMN_DEVICE_ID, deviceId)
        val tables = query.find()
        val table: ApiItem
        // If the device has no row yet, a new one is created with its id. Otherwise only the first
        // match is updated, and any further rows stay as they were.
        if (tables.isEmpty()) {
            table = ApiItem(context, TABLE_TABLE).apply { put(COLUMN_DEVICE_ID, deviceId) }
        } else {
            table = tables[0]
            // The old number is removed from values before put writes the new one.
            table.values.remove(COLUMN_TABLE_NUM)
        }
        table.put(COLUMN_TABLE_NUM, newTableNum)
        table.save()
        // The DJ segment is notified only after save returns without throwing.
        NotificationsApi.sendOnesignalNotification(
            context,
            OneSignalSegment.DJS_ONESIGNAL_SEGMENT.value,
            "changeTable"
        )
    }
}
