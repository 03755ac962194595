/*
 * Builds Android toasts through overloads named after message kinds. success, info, warning and
 * error each run from shorter forms down to a four-argument form, and normal falls through to
 * custom. Every final form returns Toast.makeText(context, message, duration), so the toast is
 * only created and the caller still has to call show(). The nested Adapter hands the same calls to
 * libraries that expect the IToast interface.
 */
package ru.selvavio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.Toast
import ru.brisarex.interfaces.IToast

object AppToast {
    /**
     * The shorter forms default to Toast.LENGTH_SHORT and withIcon = true.
     */
    fun success(context: Context, message: String) = success(context, message, Toast.LENGTH_SHORT, true)
    fun success(context: Context, message: String, duration: Int) = success(context, message, duration, true)
    fun success(context: Context, message: String, duration: Int, withIcon: Boolean): Toast = Toast.makeText(context, message, duration)

    fun info(context: Context, message: String) = info(context, message, Toast.LENGTH_SHORT, true)
    fun info(context: Context, message: String, duration: Int) = info(context, message, duration, true)
    fun info(context: Context, message: String, duration: Int, withIcon: Boolean): Toast = Toast.makeText(context, message, duration)

    fun warning(context: Context, message: String) = warning(context, message, Toast.LENGTH_SHORT, true)
    fun warning(context: Context, message: String, duration: Int) = warning(context, message, duration, true)
    fun warning(context: Context, message: String, duration: Int, withIcon: Boolean): Toast = Toast.makeText(context, message, duration)

    fun error(context: Context, message: String) = error(context, message, Toast.LENGTH_SHORT, true)
    fun error(context: Context, message: String, duration: Int) = error(context, message, duration, true)
    fun error(context: Context, message: String, duration: Int, withIcon: Boolean): Toast = Toast.makeText(context, message, duration)

    /**
     * Overloads that take an icon pass withIcon = true even when it is null; those without one
     * pass null and false.
     */
    fun normal(context: Context, message: String) = normal(context, message, Toast.LENGTH_SHORT, null, false)
    fun normal(context: Context, message: String, icon: Drawable) = normal(context, message, Toast.LENGTH_SHORT, icon, true)
    fun normal(context: Context, message: String, duration: Int) = normal(context, message, duration, null, false)
    fun normal(context: Context, message: String, duration: Int, icon: Drawable?) = normal(context, message, duration, icon, true)
    /**
     * normal supplies DEFAULT_TEXT_COLOR as the text color for custom.
     */
    fun normal(context: Context, message: String, duration: Int, icon: Drawable?, withIcon: Boolean) = custom(context, message, icon,
        DEFAULT_TEXT_COLOR, duration, withIcon)

    fun custom(context: Context, message: String, icon: Drawable?, textColor: Int, duration: Int, withIcon: Boolean): Toast = Toast.makeText(context, message, duration)
    fun custom(context: Context, message: String, iconRes: Int, textColor: Int, tintColor: Int, duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast = Toast.makeText(context, message, duration)

    /**
     * Core passes this adapter to MENU.init and BROWSER.init; each method keeps the default
     * duration except the three-argument success.
     */
    class Adapter: IToast {
        override fun info(context: Context, message: String) = AppToast.info(context, message)
        override fun success(context: Context, message: String) = AppToast.success(context, message)
        override fun warning(context: Context, message: String) = AppToast.warning(context, message)
        override fun error(context: Context, message: String) = AppToast.error(context, message)
        override fun success(context: Context, message: String, duration: Int) = AppToast.success(context, message, duration)
    }

    /**
     * Parsed once when the object is first used, and normal reads it only after that, so its
     * position after the methods does not matter.
     */
    private val DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF")
}
