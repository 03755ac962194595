/*
 * A process-wide holder that init fills with the application, the log and toast sinks, and the
 * factory. Reading any of these before init throws.
 */
package ru.garralia

import android.app.Application
import java.lang.ref.WeakReference
import ru.brisarex.interfaces.ILog
import ru.brisarex.interfaces.IToast

object BROWSER {
    lateinit var log: ILog
    lateinit var toast: IToast
    private lateinit var factory: Factory

    /**
     * Held weakly; the application getter throws if init has not run.
     */
    private var sApplication: WeakReference<Application>? = null

    val application: Application
        get() = sApplication!!.get()!!

    fun init(app: Application, log: ILog, toast: IToast, factory: Factory) {
        BROWSER.log = log
        sApplication = WeakReference(app)
        BROWSER.toast = toast
        BROWSER.factory = factory
    }

    fun getFactory(): Factory = factory
}
