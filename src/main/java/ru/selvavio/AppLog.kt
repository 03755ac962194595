/*
 * Central error handling: network-type failures become a short localized message shown to the
 * user, errors marked as not for reporting are shown in a dialog, and everything else is sent to
 * ACRA. e first asks tryShowNetException, which relies on getLocalizedMessage to classify the
 * exception. Classification compares the exact class of the exception or of its direct cause, so
 * subclasses and deeper causes do not match. Adapter lets code that only knows ILog use the same
 * path.
 */
package ru.selvavio

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.acra.ACRA
import org.apache.http.MalformedChunkCodingException
import org.apache.http.conn.ConnectTimeoutException

import ru.brisarex.exceptions.HttpException
import ru.brisarex.exceptions.NotReportException
import ru.brisarex.interfaces.ILog

object AppLog {
    private const val TAG = "AppLog"
    fun e(ex: Throwable) {
        e(null, ex, null)
    }


    fun e(context: Context?, ex: Throwable) {
        e(context, ex, null)
    }

    fun e(context: Context?, ex: Throwable, netExceptionAction: Runnable? = null) {
        // Network errors stop here and are never reported; App.instance is used for the toast or
        // dialog when no context is given.
        if (tryShowNetException(context ?: App.instance, ex, netExceptionAction)) return

        // A NotReportException, or an exception directly caused by one, is shown with its message;
        // if the dialog cannot be built or shown, it is reported after all.
        if (isException(ex, NotReportException::class.java))
            try {
                AlertDialog.Builder(context)
                        .setTitle("Ошибка")
                        .setMessage(ex.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            } catch (e: Throwable) {
                ACRA.getErrorReporter().handleException(ex)
            }
        else
            ACRA.getErrorReporter().handleException(ex)

    }

    /**
     * Returns false only when the exception is not network-related. The runnable is never run
     * here; its presence just chooses a dialog over a toast. If showing fails, the error is logged
     * and true is still returned, so e skips ACRA.
     */
    fun tryShowNetException(context: Context, ex: Throwable, netExceptionAction: Runnable?): Boolean {
        try {
            val message = getLocalizedMessage(ex, null)
                    ?: return false
            if (netExceptionAction != null)
                AlertDialog.Builder(context)
                        .setTitle("Проверьте соединение")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            else Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    .show()
            return true
        } catch (ex2: Throwable) {
            Log.e(TAG, ex.toString())

            return true
        }

    }


    private fun getLocalizedMessage(ex: Throwable, defaultValue: String?): String? {

        // Order decides the message: a SocketTimeoutException matches this host check before the
        // timeout check, and a SocketException with the ETIMEDOUT message gets the timeout text
        // rather than the generic socket text.
        if (isHostUnavailableException(ex))
            return App.instance.getString(R.string.HostUnavailableException)

        if (isException(ex, HttpException::class.java))
            // An HttpException supplies its own text, falling back to message when
            // localizedMessage is empty.
            return if (ex.localizedMessage != null &&
                    !TextUtils.isEmpty(ex.localizedMessage))
                ex.localizedMessage
            else
                ex.message

        if (isTimeOutException(ex))
            return App.instance.getString(R.string.TimeOutException)

        if (isException(ex, MalformedChunkCodingException::class.java))
            return App.instance.getString(R.string.MalformedChunkCodingException)

        if (isException(ex, SocketException::class.java))
            return App.instance.getString(R.string.SocketException)

        return defaultValue
    }

    private fun isException(ex: Throwable?, c: Class<*>): Boolean {
        return isException(ex, false, c)
    }

    private fun isException(ex: Throwable?, isCause: Boolean, c: Class<*>): Boolean {
        // isCause limits the search to one level: for A caused by B caused by C, looking for C
        // gives false.
        return ex != null && (ex.javaClass == c || !isCause && isException(ex.cause, true, c))
    }

    private fun isHostUnavailableException(ex: Throwable?, isCause: Boolean = false): Boolean {
        if (ex == null) return false
        val c = ex.javaClass
        return c == SSLException::class.java
                || c == UnknownHostException::class.java
                || c == SocketTimeoutException::class.java
                || c == ConnectException::class.java
                || isCause != true && isHostUnavailableException(ex.cause, true)
    }

    private fun isTimeOutException(ex: Throwable?, isCause: Boolean = false): Boolean {
        // && binds tighter than ||, so a SocketException counts only with that exact message,
        // while the other two classes count on their own.
        return ex != null && (ex.javaClass == ConnectTimeoutException::class.java
                || ex.javaClass == SocketTimeoutException::class.java
                || ex.javaClass == SocketException::class.java
                && "recvfrom failed: ETIMEDOUT (Connection timed out)" == ex.message
                || isCause != true && isTimeOutException(ex.cause, true))
    }

    // Exposes AppLog through the ILog interface
    class Adapter : ILog {
        override fun e(ex: Throwable) {
            AppLog.e(ex)
        }

        override fun e(context: Context?, ex: Throwable) {
            AppLog.e(context, ex)
        }
    }
}
