/*
 * Checks the ordering calls: delivery time settings, the delivery discount, locations, pickup
 * points and coupons. It then sends an order and reads its status back. order() builds a request
 * for one product with fixed contact details, address and a 150 delivery cost, leaving the cost
 * and coupon to each test.
 */
package ru.selvavio.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.selvavio.api.model.OrderItem
import ru.selvavio.api.model.SendOrderRequest
import java.util.Date

class OrderApiTest : StandInTest() {
    private fun order(cost: Double, coupon: String?) = SendOrderRequest().apply {
        name = "Анна"
        phone = "89990000009"
        street = "ул Ленина"
        home = "1"
        orderCost = cost
        deliveryCost = 150.0
        couponName = coupon
        paymentType = "CASH"
        product = arrayListOf("<p class=\"gh1\">Маргарита: 450₽ x 2 = 900₽ [Пицца]</p>")
        items = arrayListOf(OrderItem().apply { id = "1001"; amount = 2 })
    }

    @Test
    fun orderRoundTrip() {
        val time = SelvaVioApi.time().blockingGet()
        assertEquals("10:00", time.from)
        // The server's earliest delivery date lies after the current moment.
        assertTrue(time.minDate > Date())
        assertEquals(100.0, time.delivery_additional_cost, 0.0)
        assertTrue(time.isDisallowDate(ru.brisarex.parseDate("2026-12-31", "yyyy-MM-dd")!!))

        val delivery = SelvaVioApi.getMenuDelivery(null).blockingGet()
        assertEquals(0.05, delivery.discount!!, 0.0)
        assertEquals(1500.0, SelvaVioApi.getLocations().blockingGet().first { it.id == "1" }.terms!!.deliveryFree!!, 0.0)
        assertEquals(listOf("ул Тверская, 1", "ул Арбат, 10"), SelvaVioApi.getPickupPoints().blockingGet().map { it.toString() })
        // The coupon name is lower case here and upper case in the order, and both are accepted.
        val coupon = SelvaVioApi.checkCoupon("sale10", 1000.0).blockingGet()
        assertEquals(0.1, coupon.discount!!, 0.0)

        // Worked total: 1000 less the 5% delivery discount is 950, plus 150 delivery is 1100, and
        // less the 10% coupon is 990.
        val sent = SelvaVioApi.sendOrders(order(1000.0, "SALE10")).blockingGet()
        assertEquals("success", sent.status)
        // (1000 - 5% + 150 delivery) - 10% coupon
        assertEquals(990.0, sent.order!!.totalCost!!.toDouble(), 0.001)
        val id = sent.order!!.id

        // Statuses are requested by order id and city id "1", and the list holds only the new
        // order.
        val statuses = SelvaVioApi.getOrdersStatuses(id, "1").blockingGet().items!!
        assertEquals(listOf(id), statuses.map { it.id })
        assertEquals("В ожидании", statuses[0].status)
    }

    @Test
    fun emptyOrderIsRefused() {
        // The same order with no items is refused with an error text instead of a "success"
        // status.
        val empty = SelvaVioApi.sendOrders(order(1000.0, null).apply { items = arrayListOf() }).blockingGet()
        assertNotEquals("success", empty.status)
        assertEquals("Корзина пуста", empty.error!!.message)
    }
}
