package app.settings.destinations

/**
 * Destinations reachable from settings. Only PelriVel carries data, a flag saying whether that
 * entry is disabled.
 */
sealed class SettingsDestination {
    data object AboutUs : SettingsDestination()

    data object GiveFeedback : SettingsDestination()

    data object LegalDocuments : SettingsDestination()

    data class PelriVel(val disabled: Boolean) : SettingsDestination()

    data object MyAccount : SettingsDestination()

    data object Notifications : SettingsDestination()

    data object Security : SettingsDestination()

    data object SmartDeviceManagement : SettingsDestination()

    data object Support : SettingsDestination()
}
