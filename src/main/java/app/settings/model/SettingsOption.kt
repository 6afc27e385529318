/*
 * The settings options a user can pick: two Wi-Fi entries, one of them legacy.
 */
package app.settings.model

sealed class SettingsOption {
    data object WiFiSettings : SettingsOption()

    data object WiFiSettingsLegacy : SettingsOption()
}
