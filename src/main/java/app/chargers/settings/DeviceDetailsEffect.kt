/*
 * Side effects of the device-details screen: a request to open a settings route, and a signal that
 * navigation has finished.
 */
package app.chargers.settings

sealed class DeviceDetailsEffect {
    public data class NavigateTo(val route: SettingsRoute) : DeviceDetailsEffect() {
        override fun toString(): String = "NavigateTo(route=$route)"
    }

    public data object NavigationComplete : DeviceDetailsEffect() {
        override fun toString(): String = "NavigationComplete"
    }
}
