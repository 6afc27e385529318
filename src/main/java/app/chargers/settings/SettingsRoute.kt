/*
 * The fixed set of destinations the charger settings list can open.
 */
package app.chargers.settings

sealed class SettingsRoute {
    data object ChargerDetails : SettingsRoute()
    data object WiFiSettings : SettingsRoute()
}
