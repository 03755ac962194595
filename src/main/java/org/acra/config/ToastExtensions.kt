package org.acra.config

/**
 * Turns on the toast plugin configuration before the initializer runs.
 */
fun CoreConfigurationBuilder.toast(initializer: ToastConfigurationBuilder.() -> Unit) {
    this.getPluginConfigurationBuilder(ToastConfigurationBuilder::class.java)
        .apply {
            // Enabled before the block runs, so a setEnabled(false) inside the block still wins.
            this.setEnabled(true)
        }.initializer()
}
