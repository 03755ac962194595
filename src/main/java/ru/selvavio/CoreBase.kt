/*
 * Empty, overridable hooks tied to the Application lifecycle; subclasses override only what they
 * need, and init and onStartApplicationAsync may throw IOException.
 */
package ru.selvavio

import android.app.Application
import android.content.res.Configuration
import java.io.IOException

abstract class CoreBase {
    @Throws(IOException::class)
    open fun init(application: Application) {
    }

    @Throws(IOException::class)
    open fun onStartApplicationAsync() {
    }

    open fun onApplicationCreate(application: Application) {
    }

    open fun onConfigurationChanged(app: Application, newConfig: Configuration) {
    }
}
