/*
 * Contract through which a table-change operation reports its progress, messages and errors back
 * to its screen, and gets the contexts and state it needs.
 */
package ru.selvavio.api

import android.app.Activity
import android.content.Context

interface IChangeTable {
    val activity: Activity?

    fun setLoading(loading: Boolean)

    fun notifySuccess(message: String)

    fun notifyError(message: String)

    fun logError(ex: Throwable)

    val applicationContext: Context

    fun onSuccess()

    fun hasSongs(): Boolean
}
