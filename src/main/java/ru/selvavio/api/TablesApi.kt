/*
 * Maps table numbers to staff roles and display names, and wraps the server calls that assign,
 * remove and list tables. DJ numbers, DJ names and song ranges come from resource arrays that are
 * read on each call and matched by position, so those arrays must stay in the same order.
 * changeTable either disconnects the device, for the unselected number, or asks the server to
 * change its table. In both cases it pushes a OneSignal notification to the DJ segment only after
 * the request succeeds.
 */
package ru.selvavio.api

import android.content.Context
import android.net.Uri

import io.reactivex.Single

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONObject

import ru.brisarex.exceptions.NotReportException
import ru.http.Http
import ru.selvavio.api.model.ApiItem
import ru.selvavio.api.model.TableResponse
import ru.selvavio.restaurant.R

object TablesApi {

    private const val TABLE_TABLE = "Table"
    private const val COLUMN_TABLE_NUM = "table_num"
    private const val COLUMN_DEVICE_ID = "DeviceId"
    const val CUSTOMER_KEY = "CUSTOMER_KEY"
    const val UNSELECTED_TABLE_NUM = -1
    /**
     * Waiter table numbers; getStaffTableName adds one to a number's position here to build the
     * name suffix, so -200 at index 0 gets suffix 1.
     */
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
     * Checks for a DJ first, then a waiter, then falls back to the bare number, so a non-staff
     * table 7 becomes "7".
     */
    fun getStaffTableName(context: Context, tableNum: Int): String {
        return if (isDj(context, tableNum))
            // The name is taken from dj_tables_names at the same index the number has in
            // dj_tables_nums.
            getDjTablesNames(context)[getDjTablesNums(context).indexOf(tableNum)]
        else {
            if (isGarcon(tableNum)) {
                "Официант" + (GARCON_TABLE_NUMS.indexOf(tableNum) + 1)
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
        // A body with an "error" object is turned into NotReportException carrying its errorMsg;
        // any other body is returned whole.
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
     * Returns the table numbers in the songs range at the DJ's position. tableNumInt must be in
     * dj_tables_nums, since indexOf returns -1 otherwise and the array lookup then throws.
     */
    fun getDjTablesNums(context: Context, tableNumInt: Int): Array<Int> {
        val djTablesNums = arrayListOf<Int>()
        val index = getDjTablesNums(context).indexOf(tableNumInt)
        val songsTablesNums = context.resources.getStringArray(R.array.songs_tables_nums)
        val tablesNums = songsTablesNums[index]
        // entries look like "start-end"
        val pattern: Pattern = Pattern.compile("(\\d+)-(\\d+)")
        val matcher: Matcher = pattern.matcher(tablesNums)
        // Only the first start-end pair is used, so "3-5" gives [3, 4, 5], while a reversed or
        // unmatched entry gives an empty array.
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
     * Joins the ranges of every songs entry in resource order and keeps duplicates where ranges
     * overlap.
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
     * Disconnects the device from the table number currently stored in AppPreferences, not from a
     * number passed in.
     */
    fun deleteTable(context: Context, deviceId: String) =
        SelvaVioApi.disconnectDevice(deviceId, AppPreferences.getTableNum(context))

    fun djDeleteTable(deviceId: String) = SelvaVioApi.djDisconnectDevice(deviceId)

    /**
     * Saves a row pairing tableNum with the administrator's device id through ApiItem.
     */
    fun addTableByAdministrator(context: Context, tableNum: Int, adminDeviceId: String) {
        val table: ApiItem = ApiItem(context, TABLE_TABLE)
        table.put(COLUMN_TABLE_NUM, tableNum)
        table.put(COLUMN_DEVICE_ID, adminDeviceId)
        table.save()
    }

    fun changeTable(context: Context, newTableNum: Int, deviceId: String): Single<TableResponse> {
        // The unselected number means leaving the table, so the device is disconnected instead of
        // moved.
        if (newTableNum == UNSELECTED_TABLE_NUM) {
            return deleteTable(
                context,
                deviceId
            ).flatMap {
                // The result carries the table the server still lists for this device, or a null
                // number if the device no longer appears.
                val item = it.items?.find { it.deviceId == deviceId }
                Single.just(TableResponse(item?.tableNum))
            }.doOnSuccess {
                NotificationsApi.sendOnesignalNotification(
                    context,
                    OneSignalSegment.DJS_ONESIGNAL_SEGMENT.value,
                    "changeTable"
                )
            }
        }

        // Any other number is sent as a string, and the notification fires only on success, so a
        // failed change notifies no one.
        return SelvaVioApi.changeTable(deviceId, newTableNum.toString())
            .doOnSuccess {
                NotificationsApi.sendOnesignalNotification(
                    context,
                    OneSignalSegment.DJS_ONESIGNAL_SEGMENT.value,
                    "changeTable"
                )
            }
    }
}
