/*
 * Holds the fields of an order being placed and turns the chosen date, time and delivery mode into
 * Russian display strings for data binding. The setters of the inputs call notifyPropertyChanged
 * for each derived text that reads them. This lets bound views refresh dateText, timeText,
 * deliveryText or exactlyInTimeText, even though those getters store nothing. Each derived text is
 * rebuilt on every read from date, pickup, exactlyInTime and delivery_additional_cost through a
 * fresh calendar in the default time zone.
 */
package ru.selvavio.menu

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import ru.selvavio.BR
import ru.selvavio.api.model.Address
import ru.selvavio.api.model.PickupPoint
import ru.quaretia.model.BarMenuItem

class OrderInfo : BaseObservable(), Serializable {
    /**
     * Only exactlyInTimeText reads this cost, so that is the one property notified when it
     * changes.
     */
    var delivery_additional_cost: Double = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.exactlyInTimeText)
        }

    @Bindable
    var exactlyInTime: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.deliveryText)
        }

    @get:Bindable
    var pickup: Boolean = false
        set(value) {
            field = value
            // Pickup changes its own binding and the delivery message, since deliveryText checks
            // pickup before anything else.
            notifyPropertyChanged(BR.pickup)
            notifyPropertyChanged(BR.deliveryText)
        }

    var pickupPoint: PickupPoint? = null
    var name: String = ""
    var phone: String = ""
    var email: String = ""

    @get:Bindable
    var address: Address = Address()
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
        }

    var cutlery: String = ""
    var comment: String = ""

    /**
     * Genitive month names indexed by Calendar.MONTH, which counts from 0 for January, so the list
     * must keep twelve entries in calendar order.
     */
    private val months = listOf(
        "января",
        "февраля",
        "марта",
        "апреля",
        "мая",
        "июня",
        "июля",
        "августа",
        "сентября",
        "октября",
        "ноября",
        "декабря",
    )

    // Defaults to the same time tomorrow
    var date: Date = GregorianCalendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 1)
    }.time
        set(value) {
            field = value
            // All three texts read date, so each one is notified after it changes.
            notifyPropertyChanged(BR.dateText)
            notifyPropertyChanged(BR.timeText)
            notifyPropertyChanged(BR.deliveryText)
        }

    @get:Bindable
    val dateText: String
        get() = GregorianCalendar.getInstance().run {
            // The day is zero-padded to two digits, so 5 March gives "05 марта".
            this.time = date
            "${this.get(Calendar.DATE).toString().padStart(2, '0')} ${months[this.get(Calendar.MONTH)]}"
        }

    /**
     * Formats the hour of day and minute as zero-padded HH:mm, so 9:05 gives "09:05".
     */
    private fun getTime(date: Date): String {
        return GregorianCalendar.getInstance().run {
            this.time = date
            "${this.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')}:${
                this.get(Calendar.MINUTE).toString().padStart(2, '0')
            }"
        }
    }

    /**
     * The cost is cut to an integer before formatting, so 150.9 is shown as 150.
     */
    @get:Bindable
    val exactlyInTimeText: String
        get() = "Доставить точно ко времени (+${BarMenuItem.getCostWithRub(delivery_additional_cost.toInt())})"

    @get:Bindable
    val timeText: String
        get() = getTime(date)

    @get:Bindable
    val deliveryText: String
        get() {
            // End of the one-hour delivery window
            val toTime = GregorianCalendar.getInstance().run {
                this.time = date
                add(Calendar.HOUR_OF_DAY, 1)
                this.time
            }

            // Pickup is tested before exactlyInTime, so with both set the pickup message is shown.
            return if (pickup) {
                "Внимание! Вы сможете забрать заказ $dateText в $timeText"
            } else if (exactlyInTime) {
                "Доставка будет осуществлена $dateText ровно к $timeText"
            } else {
                "Внимание! Доставка будет осуществлена $dateText с $timeText до ${getTime(toTime)}"
            }
        }
}
