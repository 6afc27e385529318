/*
 * Closed set of inputs for device screen logic; a `when` over it without `else` must handle every
 * case.
 */
package app.device

sealed interface DeviceEvent {
    data object Refresh : DeviceEvent
    data class ToggleAction(
        val action: BillingAction,
        val togglingOn: Boolean,
    ) : DeviceEvent

    /**
     * Unlike ToggleAction, it carries no on/off flag.
     */
    data class DeviceAction(
        val action: BillingAction
    ) : DeviceEvent

    data object ConfirmDisconnect : DeviceEvent

    data object CancelDisconnect : DeviceEvent

    data object NavigationHandled : DeviceEvent

    data class TransientErrorShown(val error: DeviceError) : DeviceEvent

    data class OpenLink(val link: DeviceLink) : DeviceEvent
}
