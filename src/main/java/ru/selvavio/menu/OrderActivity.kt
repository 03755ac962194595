/*
 * Collects an order from the basket (contact details, delivery address or pickup point, date and
 * time, payment method and coupon), sends it to the server and records it locally. onCreate
 * restores or creates the bound OrderInfo. init then fills it from preferences and starts parallel
 * requests for locations, the delivery discount, pickup points, time limits, payment types and
 * basket items. Each result is stored in a field and triggers refreshInfo, which recomputes the
 * total shown on the order button. A tap on the order view runs doOrder, which validates the form
 * and then hands over to order and sendOrder. On success the order goes into history, the basket
 * is cleared and a dialog is shown; closing it opens payment or the history screen and finishes
 * this activity.
 */
package ru.selvavio.menu

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.android.synthetic.main.activity_order.*
import ru.brisarex.dip2px
import ru.brisarex.getBoolean
import ru.brisarex.getRusPhone
import ru.brisarex.setLightNavigationBar
import ru.brisarex.toString
import ru.brisarex.views.ViewIdGenerator
import ru.brisarex.views.edittext.setPhoneMask
import ru.braretro.AppAlertDialogFragment
import ru.braretro.BaseActivity
import ru.selvavio.App
import ru.selvavio.AppPrefs
import ru.selvavio.BR
import ru.selvavio.MainActivity
import ru.selvavio.PaymentActivity
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.Address
import ru.selvavio.api.model.Location
import ru.selvavio.api.model.MenuDeliveryResponse
import ru.selvavio.api.model.OrderItem
import ru.selvavio.api.model.PaymentDeliveryType
import ru.selvavio.api.model.PaymentType
import ru.selvavio.api.model.PaymentTypeCode
import ru.selvavio.api.model.PickupPoint
import ru.selvavio.api.model.SendOrderRequest
import ru.selvavio.api.model.SendOrdersResponse
import ru.selvavio.api.model.TimeResponse
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.data.repositories.PaymentTypesRepository
import ru.selvavio.databinding.ActivityOrderBinding
import ru.quaretia.AppLog
import ru.quaretia.db.BasketItemDao
import ru.quaretia.db.OrderHistoryItemDao
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.OrderHistoryItem
import ru.quaretia.model.OrderWithItems
import ru.quaretia.model.OrderedItem

/**
 * Acts as the listener of the success dialog shown by sendOrder, so closing that dialog arrives in
 * onDialogDismiss.
 */
class OrderActivity : BaseActivity(), AppAlertDialogFragment.OnAppDialogListener {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the result of AddressActivity.
         */
        const val REQUEST_CODE_ADDRESS_CHOOSE = 222

        /**
         * The bonuses amount is an absolute sum subtracted from the goods cost. The location id
         * selects the delivery terms and the location name sent with the order.
         */
        fun startActivity(context: Context, offBonusesAmount: Double, locationId: String?) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(OFF_BONUSES_AMOUNT_KEY, offBonusesAmount)
            intent.putExtra(ARG_LOCATION_ID, locationId)
            context.startActivity(intent)
        }

        /**
         * These keys are shared by the intent extras and the saved instance state. ITEM_KEY holds
         * the whole serialized OrderInfo.
         */
        const val ITEM_KEY = "ITEM_KEY"
        const val ARG_COUPON = "ARG_COUPON"
        const val ARG_COUPON_DISCOUNT = "ARG_COUPON_DISCOUNT"
        const val OFF_BONUSES_AMOUNT_KEY = "OFF_BONUSES_AMOUNT_KEY"
        const val ARG_LOCATION_ID = "ARG_LOCATION_ID"
    }

    /**
     * Holds every subscription started here. onDestroy disposes it, which cancels pending requests
     * so their callbacks no longer reach the views.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Basket rows from the database. While they are null, every cost counts as zero and the order
     * has no items.
     */
    private var mDbItems: List<BarMenuItem>? = null
    /**
     * Server time limits: the ordering window, the earliest date, disallowed dates and the
     * surcharge for exact-time delivery. While this is null, the fallbacks in loadTime, the
     * pickers and getMinDeliveryDate apply.
     */
    private var mTimeResponse: TimeResponse? = null
    /**
     * Matched against Location.id in calcDeliveryCost and sendOrder. When nothing matches, there
     * is no delivery fee and the city name is sent instead.
     */
    private var mLocationId: String? = null
    private var mCoupon: String? = null
    /**
     * A fraction of the cost without coupon, so 0.1 takes off ten percent; 0 means no coupon
     * applies.
     */
    private var mCouponDiscount: Double = 0.0
    /**
     * An absolute amount subtracted together with the menu discount, and also sent as
     * bonusesMinus.
     */
    private var mOffBonusesAmount = 0.0
    private lateinit var mBinding: ActivityOrderBinding
    private lateinit var mOrderInfo: OrderInfo
    private var locations: List<Location>? = null
    /**
     * Its discount is a fraction of the full basket cost. It counts as 0 while this field is null.
     */
    private var menuDeliveryResponse: MenuDeliveryResponse? = null
    private val paymentTypesRepository = PaymentTypesRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mOrderInfo = savedInstanceState?.getSerializable(ITEM_KEY) as? OrderInfo ?: OrderInfo()
        // The layout binds the OrderInfo that was restored from the saved state or newly created,
        // so a recreated screen shows the form as it was typed.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order)
        // Binding variable id of the order info
        mBinding.setVariable(BR.item, mOrderInfo)
        setSupportActionBar(findViewById<Toolbar>(R.id.app_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        if (getBoolean(R.bool.app_windowLightStatusBar)) {
            setLightNavigationBar(this)
        }
        // Any change to the form recomputes the totals, because the delivery cost depends on
        // pickup and the exact-time flag.
        mOrderInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                refreshInfo()
            }
        })

        // Rebuilds the radio buttons from the last cached list, since which payment types apply
        // depends on pickup versus delivery. When the box ends up unchecked, a selected CARD type
        // is switched to CASH.
        pickup_checkBox?.setOnClickListener {
            fillPaymentTypes(paymentTypesRepository.paymentTypes.value ?: emptyList())
            if (this@OrderActivity.pickup_checkBox?.isChecked == false) {
                val type = getPaymentType()
                if (type?.code == PaymentTypeCode.CARD.name) {
                    setPaymentType(PaymentTypeCode.CASH.name)
                }
            }
        }

        // The coupon code and its discount survive recreation, so the total does not need a new
        // coupon check.
        mCoupon = savedInstanceState?.getString(ARG_COUPON) ?: mCoupon
        mCouponDiscount = savedInstanceState?.getDouble(ARG_COUPON_DISCOUNT) ?: mCouponDiscount
        // The intent extra is only read when there is no saved state.
        mOffBonusesAmount = savedInstanceState?.getDouble(OFF_BONUSES_AMOUNT_KEY)
                ?: intent.getDoubleExtra(OFF_BONUSES_AMOUNT_KEY, mOffBonusesAmount)
        mLocationId = savedInstanceState?.getString(ARG_LOCATION_ID) ?: intent.getStringExtra(ARG_LOCATION_ID)

        // The swipe layout serves only as a loading indicator in setLoading, so pull-to-refresh is
        // turned off.
        swipe_refresh?.isEnabled = false

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap sends a single order.
        val disposable = do_order_view.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                doOrder()
            }
        addToDisposable(disposable)

        phone?.apply {
            setPhoneMask(
                font = getString(R.string.OrderTextInputEditTextFont),
                textSizeRes = R.dimen.order_edit_textSize,
                textColor = ContextCompat.getColor(applicationContext, R.color.main_text_color)
            )
        }

        coupon_button?.setOnClickListener {
            checkCoupon()
        }

        // init runs after the property callback is attached and the bonuses and location are read,
        // so every value it loads refreshes the total with the right inputs.
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideSoftKeyboard()
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS_CHOOSE) {
                // AddressActivity returns the edited address under the same key that init passes
                // to it.
                val address = data?.getSerializableExtra("KEY_ADDRESS") as Address
                mOrderInfo.address = address
                // notifyChange re-reads every bound field, because the address object was replaced
                // rather than edited in place.
                mBinding.notifyChange()
            }
        }
    }

    private fun addToDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Name and phone go to AppPrefs, and the address parts and pickup flag go to the same
     * preferences file that init reads, so the next order starts prefilled.
     */
    private fun savePrefs() {
        val prefs = getSharedPreferences("ru.xzive.hotkitchen.order", Context.MODE_PRIVATE)

        AppPrefs.last_order_name = mOrderInfo.name
        AppPrefs.last_order_phone = mOrderInfo.phone

        prefs.edit {
            putString("street", mOrderInfo.address.street)
            putString("house", mOrderInfo.address.house)
            putString("housing", mOrderInfo.address.housing)
            putString("entrance", mOrderInfo.address.entrance)
            putString("floor", mOrderInfo.address.floor)
            putString("apartment", mOrderInfo.address.apartment)
            putBoolean("pickup", mOrderInfo.pickup)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saving here keeps what was typed even when the activity is left without ordering.
        savePrefs()
    }

    /**
     * Fetches the time limits and makes the current order date valid. If the date is before the
     * minimum delivery date or outside the from–to window, it becomes today at the from hour and
     * minute, raised to the minimum date when that is later. Example: from is 10:00 and the
     * minimum is today at 14:00, so today at 10:00 is too early and 14:00 is used.
     */
    private fun loadTime() {
        val disposable = SelvaVioApi.time()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mTimeResponse = it
                // The surcharge is stored in OrderInfo and added by calcDeliveryCost only when
                // exact-time delivery is chosen.
                mOrderInfo.delivery_additional_cost = mTimeResponse?.delivery_additional_cost ?: .0
                // Missing limits become 0 and Long.MAX_VALUE, so an absent window never forces a
                // reset.
                val fromTS = mTimeResponse?.fromTime()?.time?.time ?: 0L
                val toTS = mTimeResponse?.toTime()?.time?.time ?: Long.MAX_VALUE
                val curTS = mOrderInfo.date.time
                if (mOrderInfo.date < getMinDeliveryDate() || fromTS > curTS || toTS < curTS) {
                    mOrderInfo.date = mTimeResponse.let {
                        GregorianCalendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, it?.getHour(it.from) ?: 0)
                            set(Calendar.MINUTE, it?.getMinutes(it.from) ?: 0)
                        }.time.let {
                            val minDeliveryDate = getMinDeliveryDate()
                            if (it < minDeliveryDate) minDeliveryDate else it
                        }
                    }
                }

                // Move the date forward day by day until it is allowed
                var i = 1
                // Each pass sets the date to i days after the date chosen above, keeping its time
                // of day. The disallowed dates are a finite list, so the loop ends.
                val day = mOrderInfo.date
                while (mTimeResponse?.isDisallowDate(mOrderInfo.date) == true) {
                    val newDate = GregorianCalendar.getInstance().apply {
                        time = day
                        add(Calendar.DATE, i)
                    }.time
                    mOrderInfo.date = newDate
                    i++
                }
            }, {
                AppLog.e(this@OrderActivity, it)
            })
        addToDisposable(disposable)
    }

    /**
     * Returns the PaymentType kept in the tag of the checked radio button. It is null when nothing
     * is checked or the group is absent.
     */
    private fun getPaymentType(): PaymentType? {
        return findViewById<RadioGroup?>(R.id.payment_radioGroup)?.let { radioGroup ->
            findViewById<View?>((radioGroup.checkedRadioButtonId))?.let {
                it.tag as PaymentType?
            }
        }
    }

    /**
     * Checks the first radio whose PaymentType code equals type, and the RadioGroup unchecks the
     * others. Nothing changes when no radio matches.
     */
    private fun setPaymentType(type: String) {
        findViewById<RadioGroup?>(R.id.payment_radioGroup)?.childCount?.let { 0 until it }?.forEach {
            val radio = findViewById<RadioGroup?>(R.id.payment_radioGroup)?.getChildAt(it) as RadioButton?
            val paymentType = radio?.tag as PaymentType?
            if (paymentType?.code == type) {
                radio?.isChecked = true
                return
            }
        }
    }

    /**
     * Every emission of the repository stream rebuilds the radio buttons, so later updates reach
     * the screen too.
     */
    private fun subscribePaymentTypes() {
        val disposable = paymentTypesRepository.paymentTypes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fillPaymentTypes(it)
            }, {
                AppLog.e(this@OrderActivity, it)
            })
        addToDisposable(disposable)
    }

    /**
     * Rebuilds the radios for the types that fit the current mode: ALL always, PICKUP only for
     * pickup, DELIVERY only for delivery. The selection is read before the old views are removed
     * and is restored when an equal type is still listed. Otherwise the first added radio stays
     * checked. Example: CASH was selected and the list is CARD, CASH. CARD is checked as the first
     * radio, then CASH is checked, and the group keeps only CASH.
     */
    private fun fillPaymentTypes(list: List<PaymentType>) {
        // The tint gives the unchecked and the checked state their own colors.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this@OrderActivity, R.color.order_radio_unchecked),
            ContextCompat.getColor(this@OrderActivity, R.color.order_radio_checked)
        )
        val csl = ColorStateList(states, colors)
        val selectedPaymentType = getPaymentType()
        findViewById<RadioGroup?>(R.id.payment_radioGroup)?.let { radioGroup ->
            radioGroup.removeAllViews()
            // One typeface is created per rebuild and shared by all its radios.
            val tf: Typeface = Typeface.createFromAsset(App.instance.assets, "fonts/medium.ttf")

            list.filter {
                when (it.deliveryType) {
                    PaymentDeliveryType.ALL -> true
                    PaymentDeliveryType.PICKUP -> mOrderInfo.pickup
                    PaymentDeliveryType.DELIVERY -> !mOrderInfo.pickup
                }
            }.forEach { paymentType ->

                val radioButton = AppCompatRadioButton(ContextThemeWrapper(this, R.style.order_radio)).apply {
                    id = ViewIdGenerator.generateViewId()
                    text = paymentType.name
                    tag = paymentType
                    supportButtonTintList = csl
                    typeface = tf
                    // childCount is zero only while the first button is being built.
                    if (radioGroup.childCount == 0 || paymentType == selectedPaymentType) {
                        isChecked = true
                    }
                    setTextColor(ContextCompat.getColor(applicationContext, R.color.main_text_color))
                    layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT).apply {
                        marginStart = dip2px(-6, this@OrderActivity)
                        topMargin = dip2px(1, this@OrderActivity)
                        bottomMargin = dip2px(1, this@OrderActivity)
                    }
                }

                radioGroup.addView(radioButton)
            }
        }
    }

    /**
     * Fills the spinner with pickup points and selects the first one. doOrder later reads the
     * selected item as the pickup point.
     */
    private fun loadPickupPoints() {
        findViewById<AppCompatSpinner?>(R.id.points_spinner)?.setSelection(-1)
        val disposable = SelvaVioApi.getPickupPoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                findViewById<AppCompatSpinner?>(R.id.points_spinner)?.let { spinner ->
                    val adapter = ArrayAdapter(this@OrderActivity, R.layout.layout_location_item, list)
                    adapter.setDropDownViewResource(R.layout.layout_location_dropdown_item)
                    spinner.adapter = adapter
                }
                findViewById<AppCompatSpinner?>(R.id.points_spinner)?.setSelection(0)
            }, {
                AppLog.e(this@OrderActivity, it)
            })
        addToDisposable(disposable)
    }

    /**
     * Sends the entered code together with the current cost without coupon. The server returns a
     * discount fraction and a text, which is shown under the field. On an error the failure is
     * only logged, so the previous discount stays in effect.
     */
    private fun checkCoupon() {
        mCoupon = findViewById<TextInputEditText?>(R.id.coupon_text)?.text?.toString()
        // A cleared code drops the discount of the coupon checked before.
        if (mCoupon.isNullOrEmpty()) return run { mCouponDiscount = 0.0; refreshInfo() }
        val disposable = SelvaVioApi.checkCoupon(
            mCoupon!!,
            calcCostWithoutCoupon()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mCouponDiscount = response.discount ?: 0.0
                findViewById<AppCompatTextView?>(R.id.coupon_description)?.text = response.text
                findViewById<AppCompatTextView?>(R.id.coupon_description)?.visibility = View.VISIBLE
                refreshInfo()
            }, {
                AppLog.e(this@OrderActivity, it)
            })
        addToDisposable(disposable)
    }

    /**
     * Locations carry delivery terms and names. mLocationId picks one of them in calcDeliveryCost
     * and sendOrder.
     */
    private fun loadLocations() {
        val disposable = SelvaVioApi.getLocations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                locations = list
                refreshInfo()
            }, {
                AppLog.e(this@OrderActivity, it)
            })
        addToDisposable(disposable)
    }

    /**
     * The response holds the basket discount used by calcCostWithoutDelivery.
     */
    private fun loadDelivery() {
        val disposable = SelvaVioApi.getMenuDelivery(AppPrefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                menuDeliveryResponse = it
                refreshInfo()
            }, {
                AppLog.e(this, it)
            })
        addToDisposable(disposable)
    }

    /**
     * The registration name and phone take precedence over those of the last order. Missing
     * address parts become empty strings.
     */
    private fun init() {
        val prefs = getSharedPreferences("ru.xzive.hotkitchen.order", Context.MODE_PRIVATE)
        mOrderInfo.phone = AppPrefs.reg_phone ?: AppPrefs.last_order_phone ?: ""
        mOrderInfo.name = AppPrefs.reg_name ?: AppPrefs.last_order_name ?: ""
        mOrderInfo.address.street = prefs.getString("street", "") ?: ""
        mOrderInfo.address.house = prefs.getString("house", "") ?: ""
        mOrderInfo.address.housing = prefs.getString("housing", "") ?: ""
        mOrderInfo.address.entrance = prefs.getString("entrance", "") ?: ""
        mOrderInfo.address.floor = prefs.getString("floor", "") ?: ""
        mOrderInfo.address.apartment = prefs.getString("apartment", "") ?: ""
        mOrderInfo.pickup = prefs.getBoolean("pickup", false)

        // These requests run in parallel and may finish in any order. Each handler stores its
        // result and calls refreshInfo, so the total is right once all of them have arrived.
        loadDelivery()
        loadLocations()
        loadPickupPoints()
        loadTime()
        subscribePaymentTypes()
        val disposable = BasketItemDao.getAllSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mDbItems = it
                refreshInfo()
            }, {
                AppLog.e(this, it)
            })
        addToDisposable(disposable)
        initDatePickers()

        // The current address goes to AddressActivity, and its result comes back in
        // onActivityResult.
        address_view?.setOnClickListener {
            val intent = Intent(this@OrderActivity, AddressActivity::class.java)
                .apply {
                    putExtra("KEY_ADDRESS", mOrderInfo.address)
                }
            startActivityForResult(intent, REQUEST_CODE_ADDRESS_CHOOSE)
        }
    }

    private fun initDatePickers() {
        // The date dialog keeps the current time of day and changes only the year, month and day.
        // A disallowed date, or one before the minimum delivery date, is rejected with a toast and
        // the order date stays unchanged.
        date_view?.setOnClickListener {
            val cal = GregorianCalendar.getInstance()
            cal.time = mOrderInfo.date
            val minDate: Date? = mTimeResponse?.minDate
            val dialog = DatePickerDialog(
                this@OrderActivity,
                R.style.AppTheme_DatePickerDialog,
                dateSet@{ _, year, month, dayOfMonth ->
                    val date = GregorianCalendar.getInstance().apply {
                        time = mOrderInfo.date
                        set(GregorianCalendar.YEAR, year)
                        set(GregorianCalendar.MONTH, month)
                        set(GregorianCalendar.DAY_OF_MONTH, dayOfMonth)
                    }.time

                    if (mTimeResponse?.isDisallowDate(date) == true) {
                        Toast.makeText(
                            this@OrderActivity,
                            mTimeResponse?.warningText ?: "Извините, но вы не можете выбрать эту дату!",
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return@dateSet
                    }

                    if (!isDeliveryTimeNormal(date)) {
                        Toast.makeText(
                            this@OrderActivity,
                            getNotNormalDeliveryTimeMessage(),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return@dateSet
                    }

                    mOrderInfo.date = date
                },
                cal.get(GregorianCalendar.YEAR),
                cal.get(GregorianCalendar.MONTH),
                cal.get(GregorianCalendar.DAY_OF_MONTH)
            )
            // Days before the server's minimum date, or before now when there is none, cannot be
            // picked.
            dialog.datePicker.minDate = GregorianCalendar.getInstance().apply {
                time = minDate ?: Date()
            }.time.time
            dialog.show()
        }

        // The chosen hour and minute are first checked against the from–to window using today's
        // date. They are then put on the order's own day and checked against the minimum delivery
        // date, and either failure shows a toast instead of changing the date.
        time_view?.setOnClickListener {
            val cal = GregorianCalendar.getInstance()
            cal.time = mOrderInfo.date

            val dialog = TimePickerDialog(this@OrderActivity, { _, hourOfDay, minute ->
                val fromTS = mTimeResponse?.fromTime()?.time?.time ?: 0L
                val toTS = mTimeResponse?.toTime()?.time?.time ?: Long.MAX_VALUE
                val curTS = GregorianCalendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }.time.time

                if (fromTS > curTS || toTS < curTS) {
                    Toast.makeText(this@OrderActivity, "Выберите время в промежутке ${mTimeResponse?.from} - ${mTimeResponse?.to}", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    GregorianCalendar.getInstance().apply {
                        time = mOrderInfo.date
                        set(GregorianCalendar.HOUR_OF_DAY, hourOfDay)
                        set(GregorianCalendar.MINUTE, minute)
                    }.time.apply {
                        if (isDeliveryTimeNormal(this)) {
                            mOrderInfo.date = this
                        } else {
                            Toast.makeText(
                                this@OrderActivity,
                                getNotNormalDeliveryTimeMessage(),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }, cal.get(GregorianCalendar.HOUR_OF_DAY), cal.get(GregorianCalendar.MINUTE), true)

            dialog.show()
        }
    }

    /**
     * Delivery costs nothing for pickup. Otherwise the location's delivery fee is added when the
     * discounted goods cost is below its free-delivery threshold, plus the surcharge when exact
     * time is chosen. Example: goods 850, threshold 1000, fee 100 and surcharge 50 give 150; goods
     * of 1200 give only 50. A location without terms has a threshold of 0 and so adds no fee.
     */
    private fun calcDeliveryCost(): Double {
        var total = 0.0
        if (!mOrderInfo.pickup) {
            val aCost = calcCostWithoutDelivery()
            val loc = locations?.firstOrNull { it.id == mLocationId }
            val deliveryFree = loc?.terms?.deliveryFree ?: 0.0
            if (aCost < deliveryFree) {
                total += loc?.terms?.deliveryCost ?: 0.0
            }
            if (mOrderInfo.exactlyInTime) {
                total += mOrderInfo.delivery_additional_cost
            }
        }

        return total
    }

    /**
     * Sums each basket row's full cost, which is 0 while the basket has not loaded.
     */
    private fun calcFullCost(): Double {
        var total = 0.0
        mDbItems?.forEach {
            total += it.calcFullCost()
        }
        return total
    }

    /**
     * Example: full cost 1000, discount 0.1 and bonuses 50 give 1000 - 150 = 850. The result never
     * goes below zero.
     */
    private fun calcCostWithoutDelivery(): Double {
        val fullCost = calcFullCost()
        val discount = fullCost * (menuDeliveryResponse?.discount ?: .0) + mOffBonusesAmount
        return Math.max(0.0, fullCost - discount)
    }

    /**
     * Goods after discount and bonuses, plus delivery. This is the base for the coupon check and
     * the coupon discount.
     */
    private fun calcCostWithoutCoupon(): Double {
        return calcCostWithoutDelivery() + calcDeliveryCost()
    }

    private fun calcCouponDiscount(): Double {
        return calcCostWithoutCoupon() * mCouponDiscount
    }

    /**
     * Continuing the example: 850 + 150 = 1000, and a coupon of 0.05 takes 50, leaving 950, never
     * below zero.
     */
    private fun calcCost(): Double {
        return max(0.0, calcCostWithoutCoupon() - calcCouponDiscount())
    }

    /**
     * The first line shows the total cut to a whole number. The second line shows the cost without
     * coupon minus the coupon discount only while a coupon applies, and it is hidden when empty.
     */
    private fun refreshInfo() {
        findViewById<AppCompatTextView?>(R.id.do_order_line1)?.text =
            "Заказать${": ${BarMenuItem.getCostWithRub(calcCost().toInt())}"}"

        findViewById<AppCompatTextView?>(R.id.do_order_line2)?.text =
            if (mCouponDiscount > .0) {
                "(${BarMenuItem.getCostWithRub(calcCostWithoutCoupon().toInt())} - ${BarMenuItem.getCostWithRub(calcCouponDiscount().toInt())})" +
                        ""
            } else {
                ""
            }
        findViewById<AppCompatTextView?>(R.id.do_order_line2)?.apply {
            visibility = if (text?.isNullOrEmpty() == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Throws an Exception whose message doOrder shows as a toast. Text shorter than min gets a
     * "not filled" message when min is 1 and a minimum-length message otherwise; text longer than
     * max gets a maximum-length message. Example: a street "ab" with min 3 gets the minimum-length
     * message.
     */
    private fun checkMinMax(title: String, value: String, min: Int = 0, max: Int = Int.MAX_VALUE) {
        if (min > value.length) {
            if (min == 1) {
                throw Exception("Внимание! Вы не указали $title")
            }
            throw Exception("Поле $title должно иметь минимум $min символов")
        } else if (max < value.length) {
            throw Exception("Поле $title может иметь максимум $max символов")
        }
    }

    private fun getNotNormalDeliveryTimeMessage(): String {
        return "Заказы принимаются не раньше ${getMinDeliveryDate().toString("yyyy.MM.dd HH:mm")}"
    }

    /**
     * Uses the server's minimum date when it is loaded, otherwise now plus 12 hours, computed anew
     * on each call.
     */
    private fun getMinDeliveryDate(): Date {
        return mTimeResponse?.minDate ?: GregorianCalendar.getInstance().apply {
            add(GregorianCalendar.HOUR, 12)
        }.time
    }

    /**
     * The check is inclusive, so a date equal to the minimum passes.
     */
    private fun isDeliveryTimeNormal(date: Date): Boolean {
        return date >= getMinDeliveryDate()
    }

    /**
     * Checks run in this order: name up to 50 chars, phone not empty and matching the pattern,
     * street of 3 to 50 chars for delivery, date not before the minimum, comment up to 400 chars.
     * The first failure is shown as a toast and stops the order.
     */
    private fun doOrder() {
        try {
            // Accepts an optional 8, or up to three digits with an optional plus, then groups of
            // 3, 3, 2 and 2 digits. Spaces or dashes may separate the groups, and parentheses may
            // surround the first group. For example "8 (900) 123-45-67" and "+7 900 123 45 67"
            // pass. Because of the anchors, find must match the whole string.
            val p =
                Pattern.compile("^(8|\\+?\\d{1,3})?[ -]?\\(?(\\d{3})\\)?[ -]?(\\d{3})[ -]?(\\d{2})[ -]?(\\d{2})$")
            checkMinMax("Имя", mOrderInfo.name, 0, 50)
            checkMinMax("Номер телефона", mOrderInfo.phone, 1)
            if (!p.matcher(mOrderInfo.phone).find()) throw Exception("Телефон имеет неверный формат!")

            if (!mOrderInfo.pickup) {
                checkMinMax("Адрес доставки", mOrderInfo.address.street ?: "", 3, 50)
            }
            if (!isDeliveryTimeNormal(mOrderInfo.date)) throw Exception(
                getNotNormalDeliveryTimeMessage()
            )
            checkMinMax("Комментарий к заказу", mOrderInfo.comment, 0, 400)

            // The spinner selection is stored even for delivery, but sendOrder uses it only when
            // pickup is set.
            mOrderInfo.pickupPoint =
                findViewById<AppCompatSpinner?>(R.id.points_spinner)?.selectedItem as PickupPoint?

            order()
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Disabling the order view blocks taps while the request runs. Any exception here is logged
     * and does not interrupt the order flow.
     */
    private fun setLoading(isLoading: Boolean) {
        try {
            findViewById<ConstraintLayout?>(R.id.do_order_view)?.isEnabled = !isLoading
            findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh)?.post {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = isLoading
            }
        } catch (t: Throwable) {
            Log.e("TAG", t.toString())
        }
    }

    /**
     * Delivery cost and totals depend on the menu discount, so it is fetched first if the earlier
     * request has not delivered it. If that fetch fails, the error is only logged and nothing is
     * sent.
     */
    private fun order() {
        if (menuDeliveryResponse != null) {
            sendOrder()
        } else {
            val disposable = SelvaVioApi.getMenuDelivery(AppPrefs.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    menuDeliveryResponse = it
                    refreshInfo()
                    sendOrder()
                }, {
                    AppLog.e(this, it)
                })
            addToDisposable(disposable)
        }
    }

    /**
     * Receives the bundle that sendOrder built for the success dialog. ONLINE payments open
     * PaymentActivity with the order number, the cost and the server's texts. Every other case
     * opens MainActivity on the history screen, started through the application context with a
     * new-task flag. This activity finishes in both cases.
     */
    override fun onDialogDismiss(id: String, args: Bundle?) {
        (supportFragmentManager?.findFragmentByTag(id) as DialogFragment?)?.dismiss()
        val orderRequest = args?.getSerializable("order_request") as SendOrderRequest?
        val orderNumber = args?.getString("order_number")
        val orderCost = args?.getDouble("order_cost")
        val orderResponse = args?.getSerializable("order_response") as SendOrdersResponse?
        if (orderRequest != null && orderNumber != null && orderCost != null &&
            orderRequest.paymentType == PaymentTypeCode.ONLINE.name
        ) {
            PaymentActivity.startActivity(
                this,
                orderNumber,
                orderCost,
                orderResponse?.winPaid?.title,
                orderResponse?.winPaid?.text
            )
        } else {
            val intent = Intent(application, MainActivity::class.java)
            intent.putExtra("FRAGMENT_KEY", "HISTORY_FRAGMENT_KEY")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            application.startActivity(intent)
        }
        finish()
    }

    override fun onDialogPositiveClick(id: String, args: Bundle?, view: View?) {

    }

    /**
     * Builds one HTML product line with class gh1: non-empty argument values in parentheses before
     * the title, the weight after it, then unit cost times count equals their product, and the
     * section in brackets. Modifiers follow in a gh2 paragraph joined by line-break tags.
     */
    private fun convertItemToOrder(item: BarMenuItem, count: Int): String {
        val newAddition = if (!item.arguments.isNullOrEmpty()) {
            // The arguments JSON is read as a map with string keys. Only values with non-empty
            // text are kept, and when none remain no parentheses are written.
            val map: Map<String, Any> =
                Gson().fromJson(item.arguments, object : TypeToken<Map<String, Any>>() {}.type)
            map.values.filter { it.toString().isNotEmpty() }.let {
                if (it.isNotEmpty()) "(${it.joinToString()}) " else ""
            }
        } else ""
        val chooseWeight = if (item.weight.isEmpty()) "" else " ${item.weight}"
        val addToPosition = item.parseMods().let {
            if (!it.isNullOrEmpty()) "<p class=\"gh2\">${it.joinToString("<br>") { mod ->
                mod.toString()
            }}</p>" else ""
        }
        return "<p class=\"gh1\">$newAddition${item.title}$chooseWeight: ${item.calcFullCostWithoutCount()}₽ x $count = ${item.calcFullCostWithoutCount() * count}₽ [${item.sectionTitle}]</p>$addToPosition"
    }

    /**
     * Builds the request from the form, the basket and the totals, then posts it. An exception
     * while building it is logged and nothing is sent.
     */
    private fun sendOrder() {
        try {
            // Items with the same id and modifiers become one order line
            val items = mDbItems?.groupBy {
                val externalKey = if (it.externalId.isNullOrEmpty()) it.id else it.externalId
                "$externalKey${it.mods}"
            }
            val product = items?.map { entry ->
                val data = entry.value.first()
                OrderItem().apply {
                    id = data.id ?: ""
                    external_id = data.externalId
                    // Each row counts at least once, so rows with ordersCount 2 and 0 under the
                    // same key give amount 3.
                    amount = entry.value.map { max(it.ordersCount, 1) }.sum()
                    // Each modifier becomes a nested OrderItem whose amount is the modifier's
                    // count. Items without modifiers get an empty list.
                    mods = ArrayList(data.parseMods()?.map {
                        OrderItem().apply {
                            id = it.id ?: ""
                            external_id = it.externalId
                            amount = it.count
                        }
                    } ?: emptyList<OrderItem>())
                }
            }
            val productText =
                items?.map { convertItemToOrder(it.value.first(), it.value.map { max(it.ordersCount, 1) }.sum()) }

            // The city name falls back to "unknown", and the location name falls back to the city
            // name when no location matches mLocationId.
            val city = CitiesRepository.instance.citySubject.value
            val cityName = city?.fullName ?: "unknown"

            val request = SendOrderRequest()
            request.token = AppPrefs.token
            request.name = mOrderInfo.name
            request.mail = mOrderInfo.email
            request.datetime = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(mOrderInfo.date)
            request.phone = mOrderInfo.phone.getRusPhone("8")
            request.city = cityName
            request.location = locations?.firstOrNull { it.id == mLocationId }?.name ?: cityName
            // For pickup the address fields are sent as null and the pickup point is filled; for
            // delivery it is the other way round. type is 1 for pickup and 0 for delivery.
            request.street = if (mOrderInfo.pickup) null else mOrderInfo.address.street
            request.home = if (mOrderInfo.pickup) null else mOrderInfo.address.house
            request.housing = if (mOrderInfo.pickup) null else mOrderInfo.address.housing
            request.entrance = if (mOrderInfo.pickup) null else mOrderInfo.address.entrance
            request.floor = if (mOrderInfo.pickup) null else mOrderInfo.address.floor
            request.apart = if (mOrderInfo.pickup) null else mOrderInfo.address.apartment
            request.point = if (mOrderInfo.pickup) mOrderInfo.pickupPoint?.name else null
            request.pointId = if (mOrderInfo.pickup) mOrderInfo.pickupPoint?.id else null
            request.type = if (mOrderInfo.pickup) 1 else 0
            request.comment = mOrderInfo.comment
            request.payment = getPaymentType()?.name
            request.paymentType = getPaymentType()?.code
            request.bonusesMinus = mOffBonusesAmount
            // orderCost is the full basket cost before any discount. Bonuses, delivery cost and
            // the coupon fraction are sent separately.
            request.orderCost = calcFullCost()
            request.deliveryCost = calcDeliveryCost()
            request.product = ArrayList(productText ?: emptyList<String>())
            request.items = ArrayList(product ?: emptyList<OrderItem>())
            request.couponName = mCoupon
            request.couponDiscount = mCouponDiscount
            request.bytime = mOrderInfo.exactlyInTime

            // Loading is shown when the request is subscribed and hidden when it ends, whether it
            // succeeds or fails. Errors are only logged.
            val disposable = SelvaVioApi.sendOrders(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    setLoading(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { setLoading(false) }
                .subscribe({
                    // Only the status "success" counts. Any other status shows a toast and leaves
                    // the basket as it is.
                    if (it.status == "success") {
                        val orderResponse = OrderResponse().apply {
                            // The server's order id is used when present, otherwise the current
                            // time in whole seconds as a string.
                            order_id =
                                (Calendar.getInstance().timeInMillis / 1000)
                                    .toInt()
                                    .toString()
                                .let { orderId -> it.order?.id ?: orderId }
                            order_number = order_id
                            timer = it.timer
                        }
                        val totalCost = it.order?.totalCost?.toDoubleOrNull()
                        // The history entry copies mDbItems at this moment, before clearBasket
                        // removes the rows from the database.
                        addOrderHistoryBasket(orderResponse, totalCost)
                        clearBasket()
                        setLoading(false)
                        // The dialog's arguments carry what onDialogDismiss needs: the order
                        // number, the server total or the local calcCost, the request and the
                        // response.
                        AppAlertDialogFragment.newInstance(
                            "order_success_dialog",
                            it.win?.title ?: "Ваш заказ принят",
                            it.win?.text ?: "В ближайшее время наш оператор свяжется с вами для уточнения деталей",
                            "OK",
                            Bundle().apply {
                                putString("order_number", orderResponse.order_id)
                                putDouble(
                                    "order_cost",
                                    it.order?.totalCost?.toDoubleOrNull()
                                        ?: calcCost()
                                )
                                putSerializable("order_request", request)
                                putSerializable("order_response", it)
                            }
                        ).show(
                            supportFragmentManager,
                            "dialog"
                        )
                    } else {
                        Toast.makeText(this, "Ошибка отправки заказа", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    AppLog.e(this, it)
                })
            addToDisposable(disposable)
        } catch (t: Throwable) {
            AppLog.e(this, t)
        }
    }

    /**
     * Deletes every basket row. Success needs no handling, and failures are only logged.
     */
    private fun clearBasket() {
        val disposable = BasketItemDao.deleteAllObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                AppLog.e(this, it)
            })
        addToDisposable(disposable)
    }

    /**
     * Stores the order together with copies of the basket rows. The sum is the server total, or
     * the local calcCost when the server gave none, and the time is now in milliseconds.
     */
    private fun addOrderHistoryBasket(orderResponse: OrderResponse, cost: Double?) {
        OrderHistoryItem().apply {
            id = orderResponse.order_id
            timer = orderResponse.timer
            number = orderResponse.order_number
            dateTime = Calendar.getInstance().timeInMillis
            sum = cost ?: calcCost()
        }.let {
            OrderWithItems().apply {
                order = it
                items = (mDbItems ?: emptyList()).map { OrderedItem.createFromItem(it) }
            }
        }.let {
            val disposable = OrderHistoryItemDao.insertOrderWithItems(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    AppLog.e(this, it)
                })
            addToDisposable(disposable)
        }
    }

    /**
     * Keeps the form, the bonuses and the checked coupon for onCreate after a recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ITEM_KEY, mOrderInfo)
        outState.putDouble(OFF_BONUSES_AMOUNT_KEY, mOffBonusesAmount)
        outState.putString(ARG_COUPON, mCoupon)
        outState.putDouble(ARG_COUPON_DISCOUNT, mCouponDiscount)
    }
}
