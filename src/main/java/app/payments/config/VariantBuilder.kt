/*
 * Holds one navigation target, Home by default, and wraps it in a NavigationConfiguration;
 * fromConfig copies the target from an existing configuration.
 */
package app.payments.config

import app.dashboard.config.NavigationConfiguration
import kraken.dashboard.config.NavigationTarget

class VariantBuilder {
    var variant: NavigationTarget = NavigationTarget.Home

    companion object Factory {
        fun fromConfig(configuration: NavigationConfiguration) = VariantBuilder().apply {
            variant = configuration.variant
        }
    }

    fun build() = NavigationConfiguration(variant = variant)
}
