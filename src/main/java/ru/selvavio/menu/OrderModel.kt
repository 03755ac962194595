/*
 * Wraps one stored order with its items as a read-only row model for an order history list. The
 * date, cost, title, state background and item summary are computed from orderWithItems when the
 * model is built. getState is recomputed on each call, so a countdown can advance whenever the
 * binding is refreshed. Both ISamable comparison methods return false for any argument.
 */
package ru.selvavio.menu

import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ru.brisarex.HtmlUtils
import ru.brisarex.getDateString
import ru.brisarex.model.ISamable
import ru.selvavio.App
import ru.selvavio.R
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.OrderWithItems

class OrderModel(val orderWithItems: OrderWithItems): BaseObservable(), ISamable {
    /**
     * Formats the order's dateTime as dd.MM.yyyy, or returns "x" when dateTime is null.
     */
    fun getDate(): String {
        return orderWithItems.order.dateTime?.let { dateTime ->
            getDateString(dateTime, "dd.MM.yyyy")
        } ?: "x"
    }

    @Bindable
    fun getState(): CharSequence? = orderWithItems.order.state?.let{ state ->
            when(state) {
                "В пути", "В производстве", "В ожидании" -> {
                    // For the three in-progress states with showTimer true, the time left replaces
                    // the state name; otherwise the state text is returned unchanged.
                    if(orderWithItems.order.showTimer == true) {
                        // The time left is dateTime plus timer seconds minus now, floored at 0.
                        // Formatting that millisecond count in UTC prints it as a duration, so
                        // 3,725,000 ms gives "01:02:05".
                        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(
                            Math.max(
                                (orderWithItems.order.dateTime ?: 0L) + (orderWithItems.order.timer
                                    ?: 0L) * 1000 - Calendar.getInstance().timeInMillis, 0
                            )
                        )
                    } else state
                }
                else -> state

            }
    } ?: orderWithItems.order.state

    val cost = BarMenuItem.getCostWithRub(orderWithItems.order.sum)
    /**
     * The state is lower-cased so both spellings of rejected and the completed state match in any
     * case; any other or null state gets the first background.
     */
    val stateBackground = when(orderWithItems.order.state?.toLowerCase(Locale.getDefault())) {
        "отклонен", "отклонён" -> ContextCompat.getDrawable(App.instance, R.drawable.order_history_state_background3)
        "выполнен" -> ContextCompat.getDrawable(App.instance, R.drawable.order_history_state_background2)
        else -> ContextCompat.getDrawable(App.instance, R.drawable.order_history_state_background1)
    }

    val title = HtmlUtils.fromHtml("Заказ №${orderWithItems.order.id}")
    val sum = BarMenuItem.getCostWithRub(orderWithItems.order.sum)

    // Items are grouped by external id, falling back to the local id when it is missing
    val itemsInfo = orderWithItems.items.groupBy { item ->
        item.externalId.let { externalId ->
            if(externalId.isNullOrEmpty()) item.id else externalId
        }
    }.map { (_, value) ->
        val first = value.first()
        // A group's count adds ordersCount, treating 0 as one piece, so counts 0 and 2 give 3. The
        // modifier count comes from the group's first item only.
        first to value.sumBy {
            if(it.ordersCount == 0) 1 else it.ordersCount
        } to (first.parseMods()?.size ?: 0)
    }.map { (itemWithCount, mods_count) ->
        val item = itemWithCount.first
        "- ${item.title}${if (item.isModificator) {" ${item.weight}"} else ""} (${itemWithCount.second}шт.)${if(mods_count>0) " +++" else ""}"
    }.joinToString("\n")

    /**
     * With both checks returning false, every comparison reports the rows as different.
     */
    override fun areContentsTheSame(item: Any?): Boolean = false

    override fun areIdsTheSame(item: Any?): Boolean = false
}
