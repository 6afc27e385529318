/*
 * Holds the deeplink path templates for the device tab and notification settings.
 */
package kraken.dashboard.config

public data class DeeplinkingConfiguration(
    val deviceTabPaths: List<Deeplink.Path>,
    val notificationSettingsPaths: List<Deeplink.Path>,
)
