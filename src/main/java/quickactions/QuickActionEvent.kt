/*
 * Closed set of quick-action inputs: device click, refresh, and navigation completion.
 */
package quickactions

import app.devices.Device

sealed class QuickActionEvent {
    data class Clicked(val action: Device) : QuickActionEvent()
    data object Refresh : QuickActionEvent()
    data object NavigationFinished : QuickActionEvent()
}
