/*
 * Checks the address suggestion client: streets come back for a query, and a query over 300
 * characters is refused before anything is sent.
 */
package ru.selvavio.api

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.milara.dadata.api.Api

class DaDataApiTest : StandInTest() {
    @Test
    fun streetsAreSuggestedForTheQuery() {
        // The port is taken from the endpoint that StandInTest set, so suggestions go to the same
        // StubServer.
        Api.DaDataService.SERVICE_ANDROID_ENDPOINT = "http://127.0.0.1:" + android.net.Uri.parse(Restaurant.endpoint).port
        val found = Api.getAddress("test-token", "Москва Ле").blockingGet().addressSuggestions!!
        assertEquals(listOf("Ленина", "Лесная"), found.map { it.address!!.street })
    }

    @Test(expected = IllegalArgumentException::class)
    fun tooLongQueryIsRefusedBeforeSending() {
        Api.getAddress("test-token", "x".repeat(301))
    }
}
