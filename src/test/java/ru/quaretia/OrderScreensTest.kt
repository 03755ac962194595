/*
 * Tests the ordering screens: OrderItemInfoFragment with modifiers and without them, and the
 * basket list with per-row plus and minus and a total shown in the items screen's toolbar.
 * orderItemScreen opens the info activity through the factory and returns its fragment's view.
 * withText finds a view by the text it shows, and basket reads the rows from the database through
 * io. The modifier test changes the loaded pizza section's modifiers before it opens the screen,
 * and it expects the sauce group added there to appear.
 */
package ru.quaretia

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.quaretia.common.findSectionById
import ru.quaretia.db.BasketItemDao
import ru.quaretia.fragments.orders.BasketOptionsItemFragment
import ru.quaretia.fragments.orders.OrderItemInfoFragment
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.ModItem
import ru.quaretia.model.ModSection
import ru.quaretia.model.SectionItem
import ru.quaretia.service.ApiService

class OrderScreensTest : MenuTest() {
    private fun <A : FragmentActivity> start(intent: Intent, type: Class<A>): A = Robolectric.buildActivity(type, intent).setup().get()

    private fun orderItemScreen(items: List<BarMenuItem>, isBasket: Boolean): View {
        // The factory's start is recorded by Robolectric; that intent is then built with start so
        // the fragment and its view exist.
        MENU.factory.startOrderItemInfoActivity(start(Intent(app, BasketActivity::class.java), BasketActivity::class.java), 0, items, isBasket)
        val activity = start(shadowOf(app).nextStartedActivity, OrderItemInfoActivity::class.java)
        return activity.supportFragmentManager.fragments.filterIsInstance<OrderItemInfoFragment>().first().requireView()
    }

    /**
     * A depth-first search that returns the first TextView showing exactly this text;
     * CompoundButton extends TextView, so checkboxes and radio buttons are found too.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun basket() = io { BasketItemDao.getAllSingle().blockingGet() }

    @Test
    fun orderItemModifiersCountAndAddToBasket() {
        serveMenu()
        val pizza = ApiService.menuData!!.findSectionById("101")!!
        // Limits the second modifier group to a single choice, so a second pick later is refused
        // with a toast.
        pizza.mods[1].maxMultiple = "1"
        pizza.mods.add(ModSection().apply {
            id = "m3"; title = "Соусы"; type = ModSection.TYPE_DEFAULT
            items = listOf(ModItem().apply { id = "m31"; groupId = "m3"; title = "Сырный"; cost = "30" })
        })
        // items[1] of the pizza section is the item with id 1002, as the basket check below shows.
        val view = orderItemScreen(listOf(pizza.items[1]), false)
        // Waits until the added sauce group is shown and the count starts at 1.
        waitFor { view.withText("Сырный") != null && view.text(R.id.count_view) == "1" }

        // "Пышное" and "Тонкое" are alternatives, so picking one unchecks the other.
        view.withText("Пышное")!!.performClick()
        waitFor { !(view.withText("Тонкое") as CompoundButton).isChecked }
        view.withText("Сыр")!!.performClick()
        view.withText("Грибы")!!.performClick()
        // "Грибы" is a second pick in the group limited to one, so it is unchecked again and the
        // toast names the limit.
        waitFor { !(view.withText("Грибы") as CompoundButton).isChecked }
        assertTrue((view.withText("Сыр") as CompoundButton).isChecked)
        assertEquals("Максимально количество для выбора: 1", ShadowToast.getTextOfLatestToast())
        // The sauce title sits in a row that has its own plus button and count.
        val sauce = view.withText("Сырный")!!.parent as View
        sauce.findViewById<View>(R.id.mod_plus_btn).performClick()
        waitFor { sauce.text(R.id.mod_count_view) == "1" }

        view.findViewById<View>(R.id.count_plus).performClick()
        view.findViewById<View>(R.id.count_plus).performClick()
        view.findViewById<View>(R.id.count_minus).performClick()
        // The count starts at 1; plus, plus, minus gives 1 + 1 + 1 − 1 = 2.
        waitFor { view.text(R.id.count_view) == "2" }
        view.findViewById<View>(R.id.mods_add).performClick()
        waitFor { basket().isNotEmpty() }
        val added = basket().single()
        // A single basket row holds item 1002 with count 2.
        assertEquals("1002" to 2, added.id to added.ordersCount)
        val mods = added.parseMods()!!.map { it.title }
        assertTrue(mods.containsAll(listOf("Пышное", "Сыр", "Сырный")))
        // The refused pick is not stored with the row's modifiers.
        assertFalse("Грибы" in mods)
    }

    @Test
    fun orderItemWithoutModifiersPlusAndMinusChangeTheBasket() {
        serveMenu()
        val view = orderItemScreen(listOf(ApiService.menuData!!.findSectionById("102")!!.items[1]), false)
        // An item without modifiers shows an add button in place of the modifier screen; the test
        // waits until it is visible.
        waitFor { view.findViewById<View>(R.id.add_button_icon).isShown }
        view.findViewById<View>(R.id.add_button_icon).performClick()
        waitFor { view.text(R.id.count) == "1 шт." }
        view.findViewById<View>(R.id.plus_button).performClick()
        waitFor { view.text(R.id.count) == "2 шт." }
        view.findViewById<View>(R.id.minus_button).performClick()
        waitFor { view.text(R.id.count) == "1 шт." }
        // Add, plus and minus all change one row, for item 2002.
        assertEquals(listOf("2002"), basket().map { it.id })
    }

    @Test
    fun basketRowsChangeAndOpenTheItemAndTheToolbarShowsTheTotal() {
        serveMenu()
        val drinks = ApiService.menuData!!.findSectionById("102")!!.items
        // Морс is inserted once and Чай twice; the basket screen is expected to show Чай in one
        // row with count 2.
        for (item in listOf(drinks[0], drinks[1], drinks[1])) io { BasketItemDao.insertOneItemObservable(item).blockingFirst() }

        val activity = start(Intent(app, BasketActivity::class.java), BasketActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.list)
        fun rows(): List<Pair<String, String>> {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
            return (0 until list.childCount).map { list.getChildAt(it).let { row -> row.text(R.id.name) to row.text(R.id.count) } }
        }
        waitFor { rows() == listOf("Морс" to "1", "Чай" to "2") }
        list.getChildAt(1).findViewById<View>(R.id.plus_button).performClick()
        waitFor { rows() == listOf("Морс" to "1", "Чай" to "3") }
        // Minus on Морс at count 1 removes its row entirely.
        list.getChildAt(0).findViewById<View>(R.id.minus_button).performClick()
        waitFor { rows() == listOf("Чай" to "3") }
        list.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OrderItemInfoActivity::class.java.name, opened.component!!.className)
        // IS_BASKET_KEY is true because the item was opened from the basket.
        assertTrue(opened.getBooleanExtra("IS_BASKET_KEY", false))

        val items = start(Intent(app, OrderItemsActivity::class.java).putExtra("SECTION_ITEM_KEY", SectionItem("102", "drinks", "Напитки")), OrderItemsActivity::class.java)
        val total = items.supportFragmentManager.findFragmentByTag("BasketOptionsItemFragment") as BasketOptionsItemFragment
        // The toolbar total covers the three Чай left in the basket.
        waitFor { total.menuItem?.actionView?.text(R.id.ordersCountTextView) == "300 ₽" }
        // A tap on the total's action view opens BasketActivity.
        total.menuItem!!.actionView!!.performClick()
        assertEquals(BasketActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
