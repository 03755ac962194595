/*
 * Enables the limiter plugin configuration on a core builder, then applies the given settings to
 * it.
 */
package org.acra.config

fun CoreConfigurationBuilder.limiter(initializer: LimiterConfigurationBuilder.() -> Unit) {
    this.getPluginConfigurationBuilder(LimiterConfigurationBuilder::class.java)
        .apply {
            this.setEnabled(true)
        }.initializer()
}
