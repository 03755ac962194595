/*
 * Writes table requests to the Notifications table and reads them back for the staff who must
 * handle them. Each row keeps a separate state for waiters and for cooks. A new row is marked NEW
 * only for the side it is meant for and VIEWED for the other, and then a push goes to that side's
 * OneSignal segment. The list methods fetch the rows not yet VIEWED for one side, turn them into
 * NotificationItem objects and mark them VIEWED in one batch save. After a successful save, a row
 * is not returned to that side again.
 */
package ru.selvavio.api

import android.content.Context
import com.onesignal.OneSignal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.brisarex.exceptions.HttpException
import ru.selvavio.api.model.ApiItem
import ru.selvavio.interfaces.NotificationItem
import java.io.IOException

object NotificationsApi {
    private const val NOTIFICATIONS_TABLE = "Notifications"

    //Notifications columns
    const val COLUMN_TABLE_NUM = "table_num"
    private const val COLUMN_NOTIFICATION = "Notification"
    private const val COLUMN_GARCON_NOTIFICATION_STATE = "NotificationState"
    private const val COLUMN_COOK_NOTIFICATION_STATE = "CookNotificationState"
    private const val COLUMN_DATA = "Data"
    const val COLUMN_DEVICE_ID = "DeviceId"

    ///Add garcon notification
    @Throws(IOException::class, JSONException::class, HttpException::class)
    fun addGarconNotification(context: Context, deviceId: String, tableNum: Int, notification: Notification, data: String) {
        //create API item
        ApiItem(context, NOTIFICATIONS_TABLE).apply {
            put(COLUMN_DEVICE_ID, deviceId)
            put(COLUMN_TABLE_NUM, tableNum)
            put(COLUMN_NOTIFICATION, notification.value)
            // Waiter state NEW with cook state VIEWED puts the row only in the waiters' list. The
            // row is saved before the push is sent, so if the save throws, no push goes out.
            put(COLUMN_GARCON_NOTIFICATION_STATE, NotificationState.NEW_NOTIFICATION_STATE.value)
            put(COLUMN_COOK_NOTIFICATION_STATE, NotificationState.VIEWED_NOTIFICATION_STATE.value)
            put(COLUMN_DATA, data)
            //save item
            save()
        }

        //send OneSignal notification
        sendOnesignalNotification(context, OneSignalSegment.GARCONS_ONESIGNAL_SEGMENT.value, notification.value)
    }

    ///Add cook notification
    @Throws(IOException::class, JSONException::class, HttpException::class)
    fun addCookNotification(context: Context, tableNum: Int, deviceId: String, notification: Notification, data: String) {
        //create API item
        ApiItem(context, NOTIFICATIONS_TABLE).apply {
            put(COLUMN_DEVICE_ID, deviceId)
            put(COLUMN_TABLE_NUM, tableNum)
            put(COLUMN_NOTIFICATION, notification.value)
            // Mirrors the waiter case: the cook state is NEW, the waiter state is VIEWED, and the
            // push goes to the cooks' segment. This method takes tableNum before deviceId, the
            // reverse order of addGarconNotification.
            put(COLUMN_GARCON_NOTIFICATION_STATE, NotificationState.VIEWED_NOTIFICATION_STATE.value)
            put(COLUMN_COOK_NOTIFICATION_STATE, NotificationState.NEW_NOTIFICATION_STATE.value)
            put(COLUMN_DATA, data)
            //save item
            save()
        }

        //send OneSignal notification
        sendOnesignalNotification(context, OneSignalSegment.COOKS_ONESIGNAL_SEGMENT.value, notification.value)
    }

    //show garcon notifications list
    @Throws(Exception::class)
    fun getGarconNewNotificationsList(context: Context): MutableList<NotificationItem> {
        //get notificationS
        val apiQuery = ParseQuery.getQuery(context, NOTIFICATIONS_TABLE)
        // Filters on "not VIEWED" rather than "equal to NEW", so any other state value also counts
        // as unread.
        apiQuery.whereNotEqualTo(COLUMN_GARCON_NOTIFICATION_STATE, NotificationState.VIEWED_NOTIFICATION_STATE.value)
        val apiItems = apiQuery.find()

        //process notificationS
        val notificationItems = mutableListOf<NotificationItem>()
        apiItems.forEach {
            val item = NotificationItem().apply {
                deviceId = it.getString(COLUMN_DEVICE_ID)
                // A row without a table number reads as -1.
                table_num = it.getInt(COLUMN_TABLE_NUM, -1)
                garcon_state = it.getString(COLUMN_GARCON_NOTIFICATION_STATE)
                cook_state = it.getString(COLUMN_COOK_NOTIFICATION_STATE)
                notification = it.getString(COLUMN_NOTIFICATION)
                data = it.getString(COLUMN_DATA)
            }

            // Each row is marked VIEWED only in memory. Nothing changes on the server until the
            // single batch save below, which runs only when rows were found.
            notificationItems.add(item)

            //set viewed state
            it.put(COLUMN_GARCON_NOTIFICATION_STATE, NotificationState.VIEWED_NOTIFICATION_STATE.value)
        }

        //save updated notificationS
        if (apiItems.isNotEmpty()) SelvaVioApi.save(apiItems)

        // If the batch save throws, the exception propagates and this list is never returned.
        return notificationItems
    }

    //show Cook notification list
    @Throws(Exception::class)
    fun cookNewNotificationsList(context: Context): MutableList<NotificationItem> {
        //get notificationS
        val apiQuery = ParseQuery.getQuery(context, NOTIFICATIONS_TABLE)
        // Same flow as the waiters' list, using the cook state column.
        apiQuery.whereNotEqualTo(COLUMN_COOK_NOTIFICATION_STATE, NotificationState.VIEWED_NOTIFICATION_STATE.value)
        val apiItems = apiQuery.find()

        //process notificationS
        val notificationItems = mutableListOf<NotificationItem>()
        apiItems.forEach {
            val item = NotificationItem().apply {
                deviceId = it.getString(COLUMN_DEVICE_ID)
                table_num = it.getInt(COLUMN_TABLE_NUM, -1)
                garcon_state = it.getString(COLUMN_GARCON_NOTIFICATION_STATE)
                cook_state = it.getString(COLUMN_COOK_NOTIFICATION_STATE)
                notification = it.getString(COLUMN_NOTIFICATION)
                data = it.getString(COLUMN_DATA)
            }

            // Rows are marked and saved as in the waiters' list, but in the cook column.
            notificationItems.add(item)

            //set viewed state
            it.put(COLUMN_COOK_NOTIFICATION_STATE, NotificationState.VIEWED_NOTIFICATION_STATE.value)
        }

        //save updated notificationS
        if (apiItems.isNotEmpty()) SelvaVioApi.save(apiItems)

        return notificationItems
    }

    //OneSignal notification
    @Throws(IOException::class)
    fun sendOnesignalNotification(context: Context, segment: String, notification: String) {
        // Builds a payload such as {"included_segments":["Cook"],"contents":{"en":"MENU_ORDER"}},
        // so the push text is the raw notification value. Passing null as the handler means the
        // send result is not reported back.
        OneSignal.postNotification(JSONObject().put("included_segments", JSONArray().put(segment))
            .put("contents", JSONObject().put("en", notification)), null)
    }
}
