/*
 * Checks the table, song and notification calls against the StubServer, plus the dialogs that
 * change a table. The first test drives the API directly: it sets and clears a device's table,
 * names staff tables, moves and deletes songs, and reads cook notifications once. The second
 * builds an IChangeTable whose callbacks append to an event list, so the test can see what the
 * dialogs report. It then flips the songs flag to reach the branch that asks about songs already
 * ordered. Both tests start with pickCity, so the calls go to city 1's endpoint.
 */
package ru.selvavio.api

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.selvavio.AppTest
import ru.selvavio.api.model.SongItem
import ru.selvavio.restaurant.R

class TablesTest : AppTest() {
    /**
     * Reads the server's table list and keeps the table numbers of rows whose DeviceId matches. A
     * device without a table gives an empty list.
     */
    private fun tables(device: String) = TablesApi.getGarconTables().getJSONArray("items")
        .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.filter { it.optString("DeviceId") == device }.map { it.getInt("table_num") }

    @Test
    fun tablesSongsAndNotificationsReachTheServer() {
        pickCity("1")
        val device = DeviceUtils.getDeviceId(app)
        assertEquals("5", TablesApi.changeTable(app, 5, device).blockingGet().tableNum)
        AppPreferences.setTableNumInt(app, 5)
        assertEquals(listOf(5), tables(device))
        // Changing to UNSELECTED_TABLE_NUM removes the device's row, and the reply carries no
        // table number.
        assertNull(TablesApi.changeTable(app, TablesApi.UNSELECTED_TABLE_NUM, device).blockingGet().tableNum)
        assertEquals(listOf<Int>(), tables(device))
        // The negative numbers -200 and -100 map to staff names, while a positive number comes
        // back as its digits.
        assertEquals(listOf("Официант1", "DJ", "7"), listOf(-200, -100, 7).map { TablesApi.getStaffTableName(app, it) })
        assertEquals("Официант1", TablesApiOld.getStaffTableName(app, -200))

        // A row with its context can be passed on serialized.
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(ru.selvavio.api.model.ApiItem(app, "tables"))
        // Two changes for the same device leave a single row holding the latest number, so a
        // change replaces the row rather than adding one.
        TablesApiOld.changeTable(app, 3, "old-1")
        TablesApiOld.changeTable(app, 4, "old-1")
        assertEquals(listOf(4), tables("old-1"))
        TablesApiOld.deleteTable(app, "old-1")
        assertEquals(listOf<Int>(), tables("old-1"))

        SongsApi.addSongToTable(app, 5, SongItem().apply { songId = "42"; title = "Кукушка" }, "громче").blockingGet()
        // Songs move by device: the song this device added at table 5 ends up at table 6, keeping
        // its comment and device id.
        SongsApi.moveTableSongs(app, device, 6)
        val moved = SongsApi.getSongsList(app, 6).blockingGet().items!!.single()
        assertEquals(listOf("Кукушка", "громче", device), listOf(moved.title, moved.comment, moved.deviceId))
        SongsApi.deleteTableSongs(app, device)
        assertEquals(0, SongsApi.getSongsList(app, 6).blockingGet().items!!.size)

        NotificationsApi.addCookNotification(app, 2, "dev-3", Notification.ORDER_COOKED_NOTIFICATION, "борщ")
        // Like the waiter list, the cook list returns each new notification only once.
        assertEquals(listOf("ORDER_COOKED" to "борщ"), NotificationsApi.cookNewNotificationsList(app).map { it.notification to it.data })
        assertEquals(0, NotificationsApi.cookNewNotificationsList(app).size)
    }

    @Test
    fun tableDialogsCheckTheDjPasswordAndChangeTheTable() {
        pickCity("1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        var songs = false
        // Each message callback appends its text and onSuccess appends "ok", so events shows in
        // order what the dialogs reported.
        val caller = object : IChangeTable {
            override val activity: Activity = host
            override val applicationContext: Context = app
            override fun setLoading(loading: Boolean) {}
            override fun notifySuccess(message: String) { events += message }
            override fun notifyError(message: String) { events += message }
            override fun logError(ex: Throwable) { events += ex.toString() }
            override fun onSuccess() { events += "ok" }
            override fun hasSongs() = songs
        }
        // Enters a wrong DJ password first, then the right one. Each round opens the first dialog,
        // fills it in and confirms it.
        for (password in listOf("1111", "4321")) {
            Tables.startShowSelectTableDialog(caller)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.editText)!!.setText(password)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Three dialogs are shown in all: two password prompts, then the table list that the right
        // password opens.
        waitFor { ShadowDialog.getShownDialogs().size == 3 }
        // Only the wrong password produced a message, and the right one was saved as the DJ
        // password.
        assertEquals(listOf("Пароль неверный"), events)
        assertEquals("4321", AppPreferences.getDjPassword(app))
        val tables = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Стол 1", tables.listView.adapter.getItem(2))
        // Picks the item at index 2, which reads as table 1, then confirms. The change ends in
        // onSuccess and a toast.
        tables.listView.performItemClick(null, 2, 2)
        tables.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { events.contains("ok") }
        assertEquals("Выбран стол #1", ShadowToast.getTextOfLatestToast())
        assertEquals(1, AppPreferences.getTableNumInt(app))

        // With songs ordered at the table, a change asks what becomes of them.
        SongsApi.addSongToTable(app, 1, SongItem().apply { songId = "7"; title = "Группа крови" }).blockingGet()
        // hasSongs now returns true, which makes the next table change ask what to do with the
        // songs ordered at table 1.
        songs = true
        // This call opens the table list directly, with no password prompt.
        Tables.showSelectTableDialog(caller)
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // Index 3 is table 2, one past table 1 at index 2.
        choice.listView.performItemClick(null, 3, 3)
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming opens a second dialog with the song actions. The wait ends once that dialog
        // replaces the table list as the latest.
        waitFor { ShadowDialog.getLatestDialog() !== choice }
        val actions = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Удалить заказанные песни", actions.listView.adapter.getItem(0))
        // Choosing to delete the ordered songs completes the change to table 2 and empties table
        // 1's song list.
        actions.listView.performItemClick(null, 0, 0)
        waitFor { AppPreferences.getTableNumInt(app) == 2 }
        assertEquals(0, SongsApi.getSongsList(app, 1).blockingGet().items!!.size)
    }
}
