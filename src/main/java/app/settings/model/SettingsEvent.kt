/*
 * Events the settings screen handles: an option click, and navigation completion.
 */
package app.settings.model

sealed class SettingsEvent {
    data class SettingsOptionClicked(val settingsOption: SettingsOption) : SettingsEvent()

    data object NavigationComplete : SettingsEvent()
}
