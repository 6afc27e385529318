package app.payments.config

import kraken.dashboard.config.DevicesConfiguration

/**
 * Convenience function for defining a [DevicesConfiguration] and returning an instance of the configuration
 * object.
 *
 * @param block DSL block for configuring device settings.
 */
fun buildNotificationsConfig(block: NotificationsConfigBuilder.() -> Unit): DevicesConfiguration {
    // Each call starts a new builder: no quick actions, tariff switch card off.
    return NotificationsConfigBuilder().apply(block).build()
}
