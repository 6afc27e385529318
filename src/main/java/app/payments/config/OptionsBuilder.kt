/*
 * Builds a UsageConfiguration: required feeds supportsLiveTelemetry, enabled feeds
 * supportsDetailedUsage, and label feeds liveUsageHelpUrl. enable and require can only set their
 * flags to true, so turning one off needs fromConfig with a false value.
 */
package app.payments.config

import kraken.dashboard.config.UsageConfiguration

class OptionsBuilder {
    private var required: Boolean = false
    private var enabled: Boolean = false
    var label: String? = null

    companion object Factory {
        fun fromConfig(configuration: UsageConfiguration) = OptionsBuilder().apply {
            required = configuration.supportsLiveTelemetry
            enabled = configuration.supportsDetailedUsage
            label = configuration.liveUsageHelpUrl
        }
    }

    fun enable() {
        enabled = true
    }

    fun require() {
        required = true
    }

    fun build() = UsageConfiguration(
        supportsLiveTelemetry = required,
        supportsDetailedUsage = enabled,
        liveUsageHelpUrl = label,
    )
}
