/*
 * Holds the settings destinations shown as grid items and as list items.
 */
package profile

import app.settings.destinations.SettingsDestination

data class ProfileOptions(
    val gridItems: List<SettingsDestination>,
    val listItems: List<SettingsDestination>,
)
