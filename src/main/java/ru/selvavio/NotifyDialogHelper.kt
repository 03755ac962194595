/*
 * Builds a one-button notification dialog from fragment_app_alert_dialog, exposing its title,
 * message and button views for the caller to fill. The createNotifyDialog extensions set the three
 * texts, run the caller's block on the helper, then return helper.create(); onDialogCreated sizes
 * the window.
 */
package ru.selvavio

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlin.math.min
import ru.brisarex.dip2px
import ru.brisarex.getAppDrawable
import ru.braretro.BaseDialogHelper

class NotifyDialogHelper(val context: Context) : BaseDialogHelper() {
    override val background: Drawable by lazy {
        context.getAppDrawable(R.drawable.app_alert_background)
    }
    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.fragment_app_alert_dialog, null)
    }
    /**
     * Built during construction, so dialogView is inflated as soon as the helper exists rather
     * than on first use.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(
        dialogView
    )

    val title: TextView by lazy {
        dialogView.findViewById(R.id.title)
    }
    val message: TextView by lazy {
        dialogView.findViewById(R.id.message)
    }
    val positiveButton: Button by lazy {
        dialogView.findViewById(R.id.positiveButton)
    }

    override fun onDialogCreated() {
        val window = dialog?.window
        val size = Point()
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        // Width is the smaller of 90% of the display width and dip2px(320, context). For example,
        // a 1080 px display with dip2px giving 960 yields min(972, 960) = 960. The !! throws if
        // the dialog has no window.
        window!!.setLayout(min(size.x * 0.90, dip2px(320, context).toDouble()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    fun positiveButtonClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogButton(positiveButton, func)
    }

    /**
     * Runs the callback, if any, and then dismisses, so a null callback gives a plain close
     * button.
     */
    private fun setClickListenerToDialogButton(v: View, func: (() -> Unit)?) {
        v.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }
}

fun Activity.createNotifyDialog(
    title: String?,
    message: String?,
    positiveButton: String?,
    func: NotifyDialogHelper.() -> Unit
): AlertDialog {
    val helper = NotifyDialogHelper(this)
    helper.title.text = title
    helper.message.text = message
    helper.positiveButton.text = positiveButton
    // Runs after the default texts are set, so the block can override them or attach the button
    // listener.
    func(helper)
    return helper.create()
}

fun Fragment.createNotifyDialog(
    title: String?,
    message: String?,
    positiveButton: String?,
    func: NotifyDialogHelper.() -> Unit
): AlertDialog {
    // context!! throws when the fragment is not attached.
    val helper = NotifyDialogHelper(this.context!!)
    helper.title.text = title
    helper.message.text = message
    helper.positiveButton.text = positiveButton
    func(helper)
    return helper.create()
}
