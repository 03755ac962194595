/*
 * Small helpers for Context, Activity, Intent and Fragment. Several come twice: as a Kotlin
 * extension, and, through @JvmName, as a plain function for Java callers that takes the receiver
 * as its first argument.
 */
package ru.brisarex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.BoolRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

fun dip2px(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/**
 * Rounds the float result, e.g. 3 dp at density 1.5 is 4.5 px, which rounds to 5.
 */
fun dip2px(dp: Int, context: Context): Int = dip2px(dp.toFloat(), context).roundToInt()

@JvmName("dip2pxOf")
fun Int.dip2px(context: Context): Int = dip2px(this, context)

fun Context.getBoolean(@BoolRes id: Int): Boolean = resources.getBoolean(id)

@JvmName("getBooleanOf")
fun getBoolean(context: Context, @BoolRes id: Int): Boolean = context.getBoolean(id)

/**
 * Dark navigation bar icons, for light themes; needs API 26, below it nothing changes.
 */
fun Activity.setLightNavigationBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val decorView = window.decorView
        // ORs the flag in, so flags already set on the decor view are kept.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}

@JvmName("setLightNavigationBarOf")
fun setLightNavigationBar(activity: Activity) = activity.setLightNavigationBar()

/**
 * Throws when the id resolves to no drawable.
 */
fun Context.getAppDrawable(@DrawableRes id: Int): Drawable = AppCompatResources.getDrawable(this, id)!!

/**
 * Returns defaultValue when the platform getStringExtra gives null, i.e. when the extra is absent.
 */
fun Intent.getStringExtra(name: String, defaultValue: String): String = getStringExtra(name) ?: defaultValue

/**
 * Looks for the tag among the child fragments of parentFragment, then among their children.
 */
fun findFragmentByTagRecursive(parentFragment: Fragment, tag: String): Fragment? =
    parentFragment.childFragmentManager.findFragmentByTag(tag)
        ?: parentFragment.childFragmentManager.fragments.asSequence()
            .mapNotNull { findFragmentByTagRecursive(it, tag) }.firstOrNull()

fun Double.ceil(): Double = kotlin.math.ceil(this)
