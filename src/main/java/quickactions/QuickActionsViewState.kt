/*
 * Immutable screen state: the listed devices and an optional navigation state.
 */
package quickactions

import app.devices.Device

data class QuickActionsViewState(
    val items: List<Device>,
    val navigationState: NavigationState?,
)
