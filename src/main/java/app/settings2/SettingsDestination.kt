package app.settings2

import app.energy3.InternalLink

/**
 * Destinations that can be navigated to from settings
 */
sealed class SettingsDestination {
    data object MyContactDetails : SettingsDestination()
    data object MyPaymentSettings : SettingsDestination()
    data object LantaRel : SettingsDestination()
    data object ChangePassword : SettingsDestination()
    /**
     * The only destination that carries data; instances are equal only when their links are equal.
     */
    data class PriorityServicesRegistry(val link: InternalLink) : SettingsDestination()
}
