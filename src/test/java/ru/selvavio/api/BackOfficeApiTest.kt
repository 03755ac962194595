/*
 * Checks the back-office calls against the StubServer. Table rows can be added, found, changed and
 * deleted through ParseQuery. New waiter notifications are returned once, and a server refusal
 * surfaces as an HttpException carrying the server's text.
 */
package ru.selvavio.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.brisarex.exceptions.HttpException

class BackOfficeApiTest : StandInTest() {
    /**
     * Filters by device id, so rows from other devices on the server do not affect the counts.
     */
    private fun tables() = ParseQuery.getQuery(app, "Table").whereEqualTo("DeviceId", "dev-1").find()

    @Test
    fun findSaveDelete() {
        TablesApi.addTableByAdministrator(app, 5, "dev-1")
        val row = tables().single()
        assertEquals(5, row.getInt("table_num", -1))
        row.put("table_num", 7)
        row.save()
        assertEquals(listOf(7), tables().map { it.getInt("table_num", -1) })
        row.delete()
        assertEquals(0, tables().size)

        NotificationsApi.addGarconNotification(app, "dev-2", 3, Notification.BRING_BILL_NOTIFICATION, "счёт")
        val new = NotificationsApi.getGarconNewNotificationsList(app)
        assertEquals(listOf("BRING_BILL" to 3), new.map { it.notification to it.table_num })
        // The second fetch is empty, so reading the new list consumes those notifications.
        assertEquals(0, NotificationsApi.getGarconNewNotificationsList(app).size)
    }

    @Test
    fun serverRefusalBecomesAnException() {
        // The server has no Order class, so find throws rather than returning an empty list.
        val e = runCatching { ParseQuery.getQuery(app, "Order").find() }.exceptionOrNull()
        assertTrue(e is HttpException)
        assertEquals("Нет класса Order", e!!.message)
    }
}
