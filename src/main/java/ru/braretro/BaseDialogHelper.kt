/*
 * Subclasses supply a view and an AlertDialog.Builder. create() builds the dialog with the
 * cancelable flag, puts the background drawable on its window and keeps the result in dialog. The
 * listener helpers register on the same builder, so they must be called before create() to take
 * effect.
 */
package ru.braretro

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {
    open var dialog: AlertDialog? = null
    open var cancelable = true
    /**
     * Color 0 is fully transparent, so by default the window shows no background.
     */
    open val background: Drawable? = ColorDrawable(0)
    abstract val dialogView: View

    abstract val builder: AlertDialog.Builder

    open fun onDialogCreated() {

    }


    open fun create(): AlertDialog {
        dialog = builder.setCancelable(cancelable).create()
        if (background != null && dialog?.window != null) {
            dialog?.window!!.setBackgroundDrawable(background)
        }
        return dialog!!
    }

    open fun onCancelListener(func: () -> Unit): AlertDialog.Builder {
        return builder.setOnCancelListener {
            func()
        }
    }

    open fun onDismissListener(func: () -> Unit): AlertDialog.Builder {
        return builder.setOnDismissListener {
            func()
        }
    }
}
