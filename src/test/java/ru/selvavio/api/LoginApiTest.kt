/*
 * Walks the SMS login and registration flow against the StubServer and checks that each refusal
 * carries the server's text in error.message. The code sent by SMS is read back from
 * server.smsCodes, keyed by phone, so the check step can be finished without a phone.
 */
package ru.selvavio.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoginApiTest : StandInTest() {
    /**
     * Returns the token from checkSmsCode, which register and userInfo accept. The token from
     * sendSmsCode only names the pending check.
     */
    private fun login(phone: String): String {
        val token = SelvaVioApi.sendSmsCode(phone, "device-9").blockingGet().token!!
        return SelvaVioApi.checkSmsCode(token, server.smsCodes[phone]!!).blockingGet().token!!
    }

    @Test
    fun loginRoundTrip() {
        val sent = SelvaVioApi.sendSmsCode("89990000002", "device-9").blockingGet()
        assertNull(sent.error)
        val checked = SelvaVioApi.checkSmsCode(sent.token!!, server.smsCodes["89990000002"]!!).blockingGet()
        assertEquals("device-9", checked.user.deviceId)
        // The user has no promocode until registration.
        assertNull(checked.user.promocode)

        // The parent code is sent in lower case and comes back upper-cased. Registration credits
        // 100 hello bonuses, which later show as the balance string "100".
        val registered = SelvaVioApi.register(checked.token!!, "Пётр", "ivan01").blockingGet()
        assertEquals("IVAN01", registered.user.promocode.parentCode)
        assertEquals(100.0, registered.hello_bonuses!!, 0.0)

        val user = SelvaVioApi.userInfo(checked.token!!).blockingGet().user
        assertEquals("Пётр", user.name)
        assertEquals("100", user.bonuses!!.balance)
        assertEquals(registered.user.promocode.code, user.promocode.code)
        assertEquals("Поздравляем!", SelvaVioApi.getNotifies().blockingGet().regSuccess.title)
    }

    @Test
    fun refusalsCarryTheServerText() {
        val token = SelvaVioApi.sendSmsCode("89990000003", "device-9").blockingGet().token!!
        // Picks a code that is sure to differ from the one the server sent.
        val wrong = if (server.smsCodes["89990000003"] == "0000") "1111" else "0000"
        assertEquals("Неверный код", SelvaVioApi.checkSmsCode(token, wrong).blockingGet().error!!.message)
        assertEquals("Неверный номер телефона", SelvaVioApi.sendSmsCode("123", "device-9").blockingGet().error!!.message)
        assertEquals("Пользователь не найден", SelvaVioApi.userInfo("no-such-token").blockingGet().error!!.message)
        assertEquals("Промокод NOPE не найден", SelvaVioApi.register(login("89990000004"), "Олег", "nope").blockingGet().error!!.message)
    }
}
