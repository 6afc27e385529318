/*
 * Holds the one navigation command, which carries the settings route to open.
 */
package app.chargers.settings

sealed class DeviceDetailsNavigation {
    public data class Navigate(val route: SettingsRoute) : DeviceDetailsNavigation() {
        override fun toString(): String = "Navigation(route=$route)"
    }
}
