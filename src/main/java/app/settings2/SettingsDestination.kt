/*
 * Settings navigation targets as a sealed class, so a when over them can cover every case.
 */
package app.settings2

import app.energy3.InternalLink

/**
 * Destinations that can be navigated to from settings
 */
sealed class SettingsDestination {
    data object MyContactDetailsDestination : SettingsDestination()
    data object MyPaymentSettingsDestination : SettingsDestination()
    data object LantaRelDestination : SettingsDestination()
    data object ChangePasswordDestination : SettingsDestination()
    /**
     * The only destination that carries data; data class equality compares instances by their
     * link.
     */
    data class PriorityServicesRegistryDestination(val link: InternalLink) : SettingsDestination()
}
