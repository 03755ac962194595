package org.acra.ktx

import android.app.Application
import org.acra.ACRA
import org.acra.config.CoreConfigurationBuilder

/**
 * Builds the core configuration in the block and starts ACRA with it.
 */
fun Application.initAcra(initializer: CoreConfigurationBuilder.() -> Unit) {
    // The whole block runs before ACRA.init, which sees only the finished configuration.
    ACRA.init(this, CoreConfigurationBuilder(this).apply(initializer))
}
