/*
 * Shows AppAlertDialogFragment through Robolectric and checks which listener receives its
 * positive-click and dismissal callbacks. Both listener classes add a line to the shared companion
 * list events, and clear empties it before each test, so each assertion compares the exact
 * callbacks and their order. The first test puts the dialog in the activity's fragment manager.
 * The second puts it in a parent fragment's child manager and expects only that fragment to hear
 * of it.
 */
package ru.braretro

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppAlertDialogFragmentTest {

    class HostActivity : AppCompatActivity(), AppAlertDialogFragment.OnAppDialogListener {
        override fun onDialogPositiveClick(id: String, args: Bundle?, view: View?) {
            // The view is cast to TextView, so this callback expects to be given the clicked
            // button; its text "OK" ends the event line.
            events += "activity click $id ${args?.getString("order_number")} ${(view as TextView).text}"
        }

        override fun onDialogDismiss(id: String, args: Bundle?) {
            events += "activity dismiss $id ${args?.getString("order_number")}"
        }
    }

    class ParentFragment : Fragment(), AppAlertDialogFragment.OnAppDialogListener {
        override fun onDialogPositiveClick(id: String, args: Bundle?, view: View?) {
            events += "fragment click $id"
        }

        override fun onDialogDismiss(id: String, args: Bundle?) {
            events += "fragment dismiss $id"
        }
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets its own fully set-up
     * HostActivity.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Before
    fun clear() = events.clear()

    @Test
    fun showsAndReportsItsClickAndItsDismissal() {
        AppAlertDialogFragment.newInstance("order_success_dialog", "Ваш заказ принят", "Ждите звонка", "OK",
            Bundle().apply { putString("order_number", "42") })
            .show(activity.supportFragmentManager, "order_success_dialog")
        // show commits its transaction asynchronously; idling the main looper runs it so that
        // findFragmentByTag can find the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentByTag("order_success_dialog") as AppAlertDialogFragment
        val dialog = fragment.dialog as AlertDialog
        assertEquals("Ждите звонка", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // One positive click gives a click event and then a dismiss event, and both carry the "42"
        // that was put in the args bundle.
        assertEquals(listOf("activity click order_success_dialog 42 OK", "activity dismiss order_success_dialog 42"), events)
    }

    @Test
    fun reportsToItsParentFragmentRatherThanTheActivity() {
        val parent = ParentFragment()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        AppAlertDialogFragment.newInstance("dialog", null, "Привет", "OK").show(parent.childFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()

        (parent.childFragmentManager.findFragmentByTag("dialog") as AppAlertDialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // A dismissal without a click gives a single dismiss event, and it goes to ParentFragment,
        // not to HostActivity.
        assertEquals(listOf("fragment dismiss dialog"), events)
    }

    companion object {
        /**
         * It is in the companion so the nested listener classes, which hold no reference to the
         * test, can add to it.
         */
        val events = mutableListOf<String>()
    }
}
