/*
 * Checks that the city list comes from the central cities address and that each city's endpoint
 * answers with its own settings, shown here by payment types.
 */
package ru.selvavio.api

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.selvavio.api.model.PaymentDeliveryType
import ru.selvavio.api.model.PaymentType

class CitiesApiTest : StandInTest() {
    @Test
    fun citiesComeFromTheCentralAddressAndEachCityAnswersForItself() {
        // Sorted by each city's order field. After sorting, the first city is the one with id 2,
        // as its endpoint shows.
        val cities = SelvaVioApi.getCities().blockingGet().sortedBy { it.order }
        assertEquals(listOf("Казань", "Москва"), cities.map { it.toString() })
        assertEquals("http://127.0.0.1:18765/city/2/", cities[0].endpoint)

        // StandInTest pointed the endpoint at city 1, which offers four payment types. City 2 then
        // answers with its own two.
        assertEquals(4, SelvaVioApi.paymentTypes().blockingGet().paymentTypes!!.size)
        Restaurant.endpoint = cities[0].endpoint + "api/"
        assertEquals(
            listOf(PaymentType("CASH", "Наличными", 1, PaymentDeliveryType.ALL),
                PaymentType("CARD", "Картой при получении", 2, PaymentDeliveryType.ALL)),
            SelvaVioApi.paymentTypes().blockingGet().paymentTypes)
    }
}
