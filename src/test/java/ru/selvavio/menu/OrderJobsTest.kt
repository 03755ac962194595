/*
 * Robolectric tests of the ordering flow: menu tab navigation and favourites, city switching, item
 * details, basket, checkout form, address entry, order history and online payment. Each test
 * starts from city "1", usually through `menuTab`, and checks both the views and the local
 * database. The database is touched only through `io`, which runs the DAO call on RxJava's io
 * scheduler and blocks for the result. Views are located through the tree searches `withText` and
 * `edits`, RecyclerViews are forced through layout by `laidOut`, and `form` reaches the checkout
 * screen's data binding. Within a test, the basket and history tables carry state from one step to
 * the next.
 */
package ru.selvavio.menu

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.OrderHistoryItemDao
import ru.quaretia.model.OrderHistoryItem
import ru.quaretia.model.OrderWithItems
import ru.quaretia.model.OrderedItem
import ru.quaretia.service.ApiService
import ru.selvavio.AppPrefs
import ru.selvavio.AppTest
import ru.selvavio.MainActivity
import ru.selvavio.PaymentActivity
import ru.selvavio.R
import ru.selvavio.databinding.ActivityOrderBinding

class OrderJobsTest : AppTest() {
    /**
     * Runs `block` on `Schedulers.io()` and blocks the caller until it returns; `T : Any` keeps
     * the block from returning null, which `Single.fromCallable` would reject.
     */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Reads the whole basket table once; each inserted unit is its own row, as the size checks
     * below rely on.
     */
    private fun basket() = io { BasketItemDao.getAllSingle().blockingGet() }

    /**
     * Returns the first view, depth-first, whose text equals `text` exactly, or null if none
     * matches; the search stops at the first hit.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /**
     * A RecyclerView in these tests creates no child rows until it is measured and laid out; the
     * fixed 1080×5000 box binds enough rows, and `apply` returns the same list so calls can chain.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    /**
     * The checkout screen's root layout is data-bound; `!!` fails if the content's first child
     * carries no binding.
     */
    private fun form(order: OrderActivity) = DataBindingUtil.getBinding<ActivityOrderBinding>(order.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Lists all `EditText`s in tree order; the address test relies on that order to find the field
     * right after the street.
     */
    private fun View.edits(): List<android.widget.EditText> = when (this) {
        is android.widget.EditText -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).edits() }
        else -> emptyList()
    }

    /**
     * `CardView` rows are clicked through their first child; any other view is clicked itself.
     */
    private fun View.tap() = (if (this is androidx.cardview.widget.CardView) getChildAt(0) else this).performClick()

    /**
     * Gives null when the fragment, its view or its list is missing, so `waitFor` conditions just
     * stay false until the screen is ready.
     */
    private fun list(fragment: Fragment?) = fragment?.view?.findViewById<RecyclerView>(R.id.list)?.laidOut()

    /** The main screen's menu tab of city 1, and a getter of the screen that it shows. */
    private fun menuTab(): Pair<MainActivity, () -> Fragment?> {
        // The bonuses-skipped flag is set before the main screen starts, and the wait then
        // requires the menu flow tab.
        pickCity("1")
        AppPrefs.bonusesSkippedByUser = true
        val activity = start(Intent(app, MainActivity::class.java), MainActivity::class.java).get()
        val tab = { activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.findFragmentById(R.id.fragment_container) }
        waitFor { tab() is MenuFlowFragment }
        // The getter looks up the fragment again on each call, because navigation replaces it
        // inside the menu flow's own container.
        return activity to { tab()!!.childFragmentManager.findFragmentById(R.id.fragment_container) }
    }

    @Test
    fun menuTabShowsGroupsSubGroupsItemsAndTheMarkedFavourites() {
        val (activity, shown) = menuTab()
        // The top menu has four rows; row 0 is favourites, empty at first.
        waitFor { shown() is TopMenuFragment && list(shown())?.adapter?.itemCount == 4 }
        assertTrue(list(shown())!!.getChildAt(0).withText("Избранное") != null)
        list(shown())!!.getChildAt(0).performClick()
        waitFor { shown() is AppFavoritesItemsFragment && shown()!!.view?.findViewById<View>(R.id.empty_group)?.visibility == View.VISIBLE }
        activity.onBackPressed()
        waitFor { shown() is TopMenuFragment && list(shown())?.adapter?.itemCount == 4 }
        // Row 3 opens a pager of two sub-groups; row 1 opens a plain list of two items.
        list(shown())!!.getChildAt(3).performClick()
        waitFor { shown() is MenuHolderFragment }
        assertEquals(2, shown()!!.requireView().findViewById<ViewPager>(R.id.pager).adapter!!.count)
        activity.onBackPressed()
        waitFor { shown() is TopMenuFragment && list(shown())?.adapter?.itemCount == 4 }
        list(shown())!!.getChildAt(1).performClick()
        waitFor { shown() is AppOrderItemsNoGroupFragment && list(shown())?.adapter?.itemCount == 2 }
        assertTrue(list(shown())!!.getChildAt(1).withText("Пепперони") != null)
        // Marking the second item as favourite must make it the favourites list's only row.
        DataBindingUtil.getBinding<ru.selvavio.databinding.FragmentAppOrderMenuItemsItemBinding>(list(shown())!!.getChildAt(1))!!.favorite.performClick()
        activity.onBackPressed()
        waitFor { shown() is TopMenuFragment && list(shown())?.adapter?.itemCount == 4 }
        list(shown())!!.getChildAt(0).performClick()
        waitFor { shown() is AppFavoritesItemsFragment && list(shown())?.childCount == 1 && list(shown())!!.getChildAt(0).withText("Пепперони") != null }
    }

    @Test
    fun citySwitchReloadsTheMenu() {
        // `skip(1)` leaves out the subject's first emission, so `picks` counts only the later city
        // values.
        val picks = ru.selvavio.data.repositories.CitiesRepository.instance.citySubject.skip(1).test()
        val (activity, _) = menuTab()
        val spinner = activity.findViewById<android.widget.Spinner>(R.id.cities_spinner)
        waitFor { spinner.adapter?.count == 2 && spinner.visibility == View.VISIBLE }
        // Laid out, the spinner reports the current city, which is no switch.
        spinner.measure(0, 0)
        spinner.layout(0, 0, 500, 100)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, picks.valueCount())
        // Finds city "2" by its id, not by its position in the spinner.
        val kazan = (0 until 2).first { (spinner.adapter.getItem(it) as ru.selvavio.api.model.City).id == "2" }
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, kazan, 0)
        // Switching rebuilds the menu endpoint for city 2 and opens that city's own database, and
        // it also starts the login screen.
        waitFor { ru.quaretia.MENU.endpoint == "http://127.0.0.1:$PORT/city/2/api/" && ru.quaretia.MENU.db.openHelper.databaseName == "2_menu_database" }
        assertEquals(ru.selvavio.bonuses.LoginActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun itemDetailsShowThePhotosCountAndAddTheChosenModifierAndTheItemRowFollowsIt() {
        val (_, shown) = menuTab()
        waitFor { shown() is TopMenuFragment && list(shown())?.adapter?.itemCount == 4 }
        list(shown())!!.getChildAt(1).performClick()
        waitFor { shown() is AppOrderItemsNoGroupFragment && list(shown())?.adapter?.itemCount == 2 }
        val items = shown()!!
        val row = { list(items)!!.getChildAt(0) }
        // Tapping the first row starts the item's details screen.
        row().tap()
        // Parcelled as on a device, so the screen gets its own copy of the item.
        val parcel = android.os.Parcel.obtain().apply { writeParcelable(nextStarted(), 0); setDataPosition(0) }
        val screen = start(parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!, ru.quaretia.OrderItemInfoActivity::class.java)
        var details = screen.get()
        val info = { details.supportFragmentManager.fragments.filterIsInstance<AppOrderItemInfoFragment>().firstOrNull() }
        waitFor { info()?.view != null }
        // Turned, the screen shows one photo pager.
        details = screen.recreate().get()
        waitFor { info()?.view != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After recreation, the info fragment must have exactly one child, the images fragment.
        assertEquals(1, info()!!.childFragmentManager.fragments.size)
        val images = info()!!.childFragmentManager.findFragmentByTag("IMAGES_FRAGMENT")!!.requireView()
        // Two photos give two pages, and the dots indicator is shown.
        waitFor { images.findViewById<ViewPager>(R.id.pager).adapter?.count == 2 }
        assertEquals(View.VISIBLE, images.findViewById<View>(R.id.dots_indicator).visibility)
        val binding = DataBindingUtil.findBinding<ru.selvavio.databinding.FragmentAppOrderMenuItemInfoBinding>(info()!!.requireView())!!
        binding.favorite.performClick()
        // The favourite is stored under the item's id "1001".
        waitFor { io { ru.quaretia.db.FavoriteItemDao.getByIdFlowable("1001").blockingFirst() }.size == 1 }

        // `setSelection(1, false)` is followed by a direct listener call, so the choice does not
        // depend on the spinner dispatching it.
        binding.modificators.setSelection(1, false)
        binding.modificators.onItemSelectedListener!!.onItemSelected(binding.modificators, binding.modificators, 1, 1)
        // Starting from one unit, plus, plus, minus leaves 2; with the chosen modifier the price
        // is 650 ₽, so the add button reads 1300 ₽ (650 × 2).
        binding.modPlusBtn.performClick()
        binding.modPlusBtn.performClick()
        binding.modMinusBtn.performClick()
        binding.executePendingBindings()
        assertEquals("650 ₽" to "2", binding.cost.text.toString() to binding.modCountView.text.toString())
        info()!!.requireView().withText("Добавить: 1300 ₽")!!.performClick()
        // The basket holds the modifier's external id "100140" with a count of 2, the details
        // screen closes, and the list row shows the size and the count.
        waitFor { basket().map { it.externalId to it.ordersCount } == listOf("100140" to 2) }
        waitFor { details.isFinishing }
        waitFor { row().withText("40 см") != null && row().withText("2 шт") != null }
    }

    @Test
    fun basketGoesOnToCheckoutWhichChecksTheFormSendsTheOrderAndShowsItInTheHistory() {
        val (main, shown) = menuTab()
        waitFor { ApiService.menuData != null }
        // Takes the second item of section "102" from the loaded menu; it costs 100 ₽, as six of
        // them make 600 ₽.
        val tea = ApiService.menuData!!.sections!![0].sections.first { it.id == "102" }.items[1]
        repeat(6) { io { BasketItemDao.insertOneItemObservable(tea).blockingFirst() } }
        val total = shown()!!.parentFragment!!.childFragmentManager.findFragmentByTag("BasketOptionsItemFragment") as ru.quaretia.fragments.orders.BasketOptionsItemFragment
        waitFor { total.menuItem?.actionView?.findViewById<TextView>(R.id.ordersCountTextView)?.text?.toString() == "600 ₽" }
        // The total shown in the basket action view opens the basket screen.
        total.menuItem!!.actionView!!.performClick()
        val basket = start(nextStarted(), AppBasketActivity::class.java).get()
        val rows = basket.findViewById<RecyclerView>(R.id.list)
        // Six units of one item show as a single row, while each plus or minus adds or removes one
        // basket row.
        waitFor { rows.laidOut().childCount == 1 && rows.getChildAt(0).withText("Чай") != null }
        rows.getChildAt(0).findViewById<View>(R.id.plus_button).performClick()
        waitFor { basket().size == 7 }
        rows.getChildAt(0).findViewById<View>(R.id.minus_button).performClick()
        waitFor { basket().size == 6 }
        basket.findViewById<View>(R.id.order_button).performClick()
        val checkout = start(nextStarted(), OrderActivity::class.java)
        var form = form(checkout.get())
        // 600 less the city's 5 % discount, with no location chosen.
        waitFor { form.doOrderLine1.text.toString() == "Заказать: 570 ₽" && form.paymentRadioGroup.childCount == 3 }

        form.nameEditText.setText("Иван")
        // A three-digit phone fails the format check with a toast; pickup is turned on so no
        // address is needed.
        form.phone.setText("123")
        form.pickupCheckBox.performClick()
        form.doOrderView.performClick()
        assertEquals("Телефон имеет неверный формат!", ShadowToast.getTextOfLatestToast())
        // Tomorrow is taken; of the times, 23:30 is outside the stand-in's 10:00-22:00 and 12:00 is taken.
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1) }
        form.dateView.performClick()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE))
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // 23:30 is rejected with the 10:00–22:00 toast, so the field ends at 12:30; the date field
        // starts with tomorrow's day as two digits.
        for (hour in listOf(23, 12)) {
            form.timeView.performClick()
            (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(hour, 30); getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        }
        assertEquals("Выберите время в промежутке 10:00 - 22:00", ShadowToast.getTextOfLatestToast())
        waitFor { form.timeEdit.text.toString() == "12:30" && form.dateEdit.text.toString().startsWith("%02d ".format(tomorrow.get(java.util.Calendar.DATE))) }
        form.phone.setText("9991234567")
        form.couponText.setText("SALE10")
        // The coupon takes 10 % off: 570 − 57 = 513, and the second line shows the subtraction.
        form.couponButton.performClick()
        waitFor { form.doOrderLine1.text.toString() == "Заказать: 513 ₽" }
        assertEquals("(570 ₽ - 57 ₽)", form.doOrderLine2.text.toString())
        // Turned, the form keeps the coupon's discount; a cleared coupon drops it.
        form = form(checkout.recreate().get())
        waitFor { form.doOrderLine1.text.toString() == "Заказать: 513 ₽" && form.paymentRadioGroup.childCount > 0 }
        // Applying an empty coupon restores 570; applying SALE10 again brings back 513.
        form.couponText.setText("")
        form.couponButton.performClick()
        waitFor { form.doOrderLine1.text.toString() == "Заказать: 570 ₽" }
        form.couponText.setText("SALE10")
        form.couponButton.performClick()
        waitFor { form.doOrderLine1.text.toString() == "Заказать: 513 ₽" }
        Thread.sleep(1100)
        // Counts the toasts first, so that either a new toast or the success dialog ends the wait;
        // the assertion then reports the toast text if no dialog came.
        val toasts = ShadowToast.shownToastCount()
        form.doOrderView.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true || ShadowToast.shownToastCount() > toasts }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog()?.isShowing == true)
        // A sent order empties the basket and adds one history record.
        waitFor { basket().isEmpty() && io { OrderHistoryItemDao.getAllOrdersWithItemsFlowable().blockingFirst() }.size == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the success dialog opens the main screen on the history tab.
        val history = nextStarted()
        assertEquals("HISTORY_FRAGMENT_KEY", history.getStringExtra("FRAGMENT_KEY"))
        val orders = start(history, MainActivity::class.java).get()
        val tab = { orders.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.findFragmentById(R.id.fragment_container) }
        // The stand-in's status of a new order, "В ожидании", runs the order's countdown.
        waitFor { list(tab())?.childCount == 1 && list(tab())!!.getChildAt(0).withText("513 ₽") != null }
        val row = list(tab())!!.getChildAt(0)
        // The new order's countdown shows 00:59:ss, and its timer was started with 3 500 000–3 600
        // 000 ms, that is, 58 min 20 s to one hour.
        waitFor { (0..59).any { row.withText("00:59:%02d".format(it)) != null } }
        val timer = (list(tab())!!.getChildViewHolder(row) as ru.brisarex.recyclerview.RecyclerBindingAdapter.BindingHolder).timer!!
        assertTrue(shadowOf(timer).millisInFuture in 3_500_000..3_600_000)

        // A new checkout form filled in for pickup.
        fun pickupForm() = form(start(Intent(app, OrderActivity::class.java), OrderActivity::class.java).get()).apply {
            nameEditText.setText("Иван")
            phone.setText("9991234567")
            // The form remembers pickup from the last one.
            if (!pickupCheckBox.isChecked) pickupCheckBox.performClick()
        }

        // Paid online, the order goes on to the payment screen.
        io { BasketItemDao.insertOneItemObservable(tea).blockingFirst() }
        val online = pickupForm()
        waitFor { online.paymentRadioGroup.withText("Онлайн") != null }
        online.paymentRadioGroup.withText("Онлайн")!!.performClick()
        online.doOrderView.performClick()
        waitFor { basket().isEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        val payment = nextStarted()
        assertEquals(PaymentActivity::class.java.name to 95.0, payment.component?.className to payment.getDoubleExtra("AMOUNT_KEY", 0.0))

        // An empty basket's order fails, and the button stays usable.
        val form2 = pickupForm()
        form2.doOrderView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Ошибка отправки заказа" }
        assertTrue(form2.doOrderView.isEnabled)
    }

    @Test
    fun theAddressScreenSuggestsStreetsNeedsStreetAndHouseAndFillsTheOrderForm() {
        pickCity("1")
        // Points the DaData client at the local port, so street suggestions come from the test
        // server.
        ru.milara.dadata.api.Api.DaDataService.SERVICE_ANDROID_ENDPOINT = "http://127.0.0.1:$PORT"
        val order = start(Intent(app, OrderActivity::class.java), OrderActivity::class.java).get()
        form(order).addressView.performClick()
        val request = nextStarted()
        val screen = start(request, AddressActivity::class.java)
        var activity = screen.get()
        // Done with an empty street shows the street toast; with a street but no house, it shows
        // the house toast.
        activity.findViewById<View>(R.id.done_button).performClick()
        assertEquals("Заполните поле 'Улица'", ShadowToast.getTextOfLatestToast())
        val street = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.street_view)
        street.setText("Тве")
        // The suggestion list for "Тве" must not be empty, and its first entry is "Тверская".
        waitFor { street.adapter?.count ?: 0 > 0 }
        assertEquals("Тверская", street.adapter.getItem(0))
        street.setText(street.adapter.getItem(0).toString())
        activity.findViewById<View>(R.id.done_button).performClick()
        assertEquals("Заполните поле 'Дом'", ShadowToast.getTextOfLatestToast())
        val edits = activity.findViewById<View>(android.R.id.content).edits()
        // The house field is taken as the `EditText` right after the street in tree order.
        edits[edits.indexOf(street) + 1].setText("1")
        // Turned, the screen keeps what was typed.
        activity = screen.recreate().get()
        activity.findViewById<View>(R.id.done_button).performClick()
        assertTrue(activity.isFinishing)
        // The result carries a serialized `Address`, and it is handed back to the order screen by
        // hand through the shadow.
        val address = shadowOf(activity).resultIntent.getSerializableExtra("KEY_ADDRESS") as ru.selvavio.api.model.Address
        assertEquals("Тверская" to "1", address.street to address.house)
        shadowOf(order).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(activity).resultIntent)
        // The form then joins street and house into one line.
        waitFor { form(order).streetView.text.toString() == "Тверская 1" }
    }

    @Test
    fun historyShowsStatusesAndRepeatsAndDeletesFinishedOrders() {
        val (activity, _) = menuTab()
        waitFor { ApiService.menuData != null }
        val tea = ApiService.menuData!!.sections!![0].sections.first { it.id == "102" }.items[1]
        // Selects the orders tab, which starts empty.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.miOrders
        val tab = { activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.findFragmentById(R.id.fragment_container) }
        waitFor { tab()?.view?.findViewById<View>(R.id.empty_group)?.visibility == View.VISIBLE }
        // Pulled to refresh while empty, the history still shows the order stored next.
        (tab() as AppOrdersHistoryFragment).onRefresh()
        io {
            OrderHistoryItemDao.insertOrderWithItems(OrderWithItems().apply {
                order = OrderHistoryItem().apply { id = "900"; number = "900"; dateTime = 1L; sum = 100.0 }
                items = listOf(OrderedItem.createFromItem(tea))
            }).blockingFirst()
        }
        waitFor { tab() is AppOrdersHistoryFragment && list(tab())?.childCount == 1 }
        assertTrue(list(tab())!!.getChildAt(0).withText("Заказ №900") != null)
        // Tapping the row opens an options dialog; item 0 repeats the order into the basket and
        // opens the basket screen.
        list(tab())!!.getChildAt(0).tap()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, 0, 0)
        // The repeated order's one item has id "2002".
        waitFor { basket().map { it.id } == listOf("2002") }
        assertEquals(AppBasketActivity::class.java.name, nextStarted().component?.className)
        list(tab())!!.getChildAt(0).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        waitFor { list(tab())?.childCount == 0 }
    }

    @Test
    fun onlinePaymentPaidLinkShowsTheDialogThenTheOrdersTab() {
        pickCity("1")
        val screen = start(Intent(app, PaymentActivity::class.java).putExtra("ORDER_NUMBER_KEY", "7").putExtra("AMOUNT_KEY", 12.5), PaymentActivity::class.java)
        // The amount goes into the payment address in hundredths: 12.5 becomes 1250.
        assertEquals("http://127.0.0.1:$PORT/city/1/api/api.php?action=onlinePay&orderNumber=7&amount=1250", shadowOf(screen.get().findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        // Turned during the payment, the screen keeps the order.
        val activity = screen.recreate().get()
        val web = activity.findViewById<android.webkit.WebView>(R.id.webview)
        // Loading the order-paid address for order 7 is intercepted and shows the success dialog.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:$PORT/city/1/api/api.php?action=order_paid&orderId=7")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.withText("Заказ 7 успешно оплачен") != null)
        // Confirming opens the main screen on the history tab, starts nothing else, and closes the
        // payment screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("HISTORY_FRAGMENT_KEY", nextStarted().getStringExtra("FRAGMENT_KEY"))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        assertTrue(activity.isFinishing)
        // The Up arrow leads to the main screen.
        assertEquals(MainActivity::class.java.name, activity.supportParentActivityIntent?.component?.className)
    }
}
