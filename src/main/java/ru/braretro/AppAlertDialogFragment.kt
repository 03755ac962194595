/*
 * Builds the alert only from the arguments Bundle that newInstance fills, so the fragment manager
 * can recreate the dialog from those arguments alone. onCreateDialog reads the title, message and
 * button text. The button's click and onDismiss each look up the listener again and pass it the
 * dialog id and the nested args Bundle.
 */
package ru.braretro

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An alert with a title, a message and one button. Its click and its dismissal go, under the
 * dialog's id and with its args, to the parent fragment if that is an OnAppDialogListener, else to
 * the host activity if that is one.
 */
class AppAlertDialogFragment : DialogFragment() {

    interface OnAppDialogListener {
        fun onDialogPositiveClick(id: String, args: Bundle?, view: View?)
        fun onDialogDismiss(id: String, args: Bundle?)
    }

    /**
     * Looked up on every call rather than stored, so it follows the current parent after
     * recreation. A parent fragment that implements the interface wins over the activity, and with
     * neither the events are dropped.
     */
    private val listener: OnAppDialogListener?
        get() = parentFragment as? OnAppDialogListener ?: activity as? OnAppDialogListener

    /**
     * Throws when the fragment was not created through newInstance, because ID_KEY is then
     * missing.
     */
    private val dialogId: String
        get() = requireArguments().getString(ID_KEY)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE_KEY))
            .setMessage(arguments.getString(MESSAGE_KEY))
            .setPositiveButton(arguments.getString(POSITIVE_KEY)) { dialog, which ->
                listener?.onDialogPositiveClick(dialogId, arguments.getBundle(ARGS_KEY), (dialog as AlertDialog).getButton(which))
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal: back press, outside touch, and also after a button click, so
        // a listener gets onDialogDismiss after onDialogPositiveClick.
        listener?.onDialogDismiss(dialogId, requireArguments().getBundle(ARGS_KEY))
    }

    companion object {
        private const val ID_KEY = "ID_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_KEY = "POSITIVE_KEY"
        private const val ARGS_KEY = "ARGS_KEY"

        /**
         * args may be null. positiveText is required because it is the dialog's only button.
         */
        fun newInstance(id: String, title: String?, message: String?, positiveText: String, args: Bundle? = null): AppAlertDialogFragment {
            val fragment = AppAlertDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ID_KEY, id)
                putString(TITLE_KEY, title)
                putString(MESSAGE_KEY, message)
                putString(POSITIVE_KEY, positiveText)
                putBundle(ARGS_KEY, args)
            }
            return fragment
        }
    }
}
