/*
 * User-driven dashboard actions. Being DashboardActions, they can be wrapped in
 * DashboardEvent.ItemActionInvoked.
 */
package app.dashboard

import app.devices.Device

sealed class DashboardUiAction : DashboardAction {

    data class Clicked(val action: Device) : DashboardUiAction()

    data object NavigationFinished : DashboardUiAction()
    data object Refresh : DashboardUiAction()
}
