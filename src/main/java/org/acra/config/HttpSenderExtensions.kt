package org.acra.config

/**
 * Turns on the HTTP sender plugin configuration before the initializer runs.
 */
fun CoreConfigurationBuilder.httpSender(initializer: HttpSenderConfigurationBuilder.() -> Unit) {
    this.getPluginConfigurationBuilder(HttpSenderConfigurationBuilder::class.java)
        .apply {
            // Enabled before the block runs, so a setEnabled(false) inside the block still wins.
            this.setEnabled(true)
        }.initializer()
}
