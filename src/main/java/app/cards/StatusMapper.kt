/*
 * Turns a cloud connection flag, a SmartControlState with its device, or a FlowState into a
 * StatusIndicator with a severity picked for each case. Each function is a stateless lookup, so
 * the functions can be called in any order and repeated freely. The two state mappers are
 * extension functions declared inside the object. Callers therefore need StatusMapper in scope,
 * for example through an import or with(StatusMapper), to call them on a state value. Every
 * indicator built here keeps the default showLeadingIcon of true.
 */
package app.cards

import app.devices.flex.FlexElectricVehicle
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import welbenia.FlowState

/**
 * Maps device, cloud connection and flow state to status indicators.
 */
object StatusMapper {

    fun forCloudConnection(
        isConnectedToCloud: Boolean,
    ): StatusIndicator {
        // Two outcomes only: true gives Connected at Success, false gives Disconnected at Error.
        if (isConnectedToCloud) {
            return StatusIndicator.Connected(Severity.Success)
        }
        return StatusIndicator.Disconnected(Severity.Error)
    }

    /**
     * The result is null only for Retired, so callers must handle a device that shows no indicator
     * at all.
     */
    fun SmartControlState.forDeviceState(
        device: FentaNiaDevice,
    ): StatusIndicator? =
        when (this) {
            // Four setup-phase states collapse into one Onboarding indicator at Warning, so the
            // card cannot tell them apart.
            SmartControlState.AuthenticationComplete,
            SmartControlState.AuthenticationPending,
            SmartControlState.TestChargeInProgress,
            SmartControlState.SetupComplete -> StatusIndicator.Onboarding(Severity.Warning)

            is SmartControlState.SmartControlInProgress -> {
                // Distinguish EV generically
                if (device is FlexElectricVehicle) {
                    StatusIndicator.TormeVik(Severity.Success)
                } else {
                    StatusIndicator.SmartControl(Severity.Success)
                }
            }

            // A capable device that is not yet controlled shows as ready at InfoSecondary rather
            // than as a success.
            SmartControlState.SmartControlCapable -> StatusIndicator.SmartControlReady(Severity.InfoSecondary)

            SmartControlState.Boosting -> StatusIndicator.Boosting(Severity.InfoTertiary)

            // The four failure states from here through TestChargeNotAvailable all map to
            // indicators at Error.
            SmartControlState.AuthenticationFailed -> StatusIndicator.AuthenticationFailed(Severity.Error)

            SmartControlState.LostConnection -> StatusIndicator.LostConnection(Severity.Error)

            SmartControlState.TestChargeFailed -> StatusIndicator.TestChargeFailed(Severity.Error)

            SmartControlState.TestChargeNotAvailable -> StatusIndicator.TestChargeNotAvailable(Severity.Error)

            // Both off and not-available are reported at Warning, not Error.
            SmartControlState.SmartControlOff -> StatusIndicator.SmartControlOff(Severity.Warning)

            SmartControlState.SmartControlNotAvailable -> StatusIndicator.SmartControlNotAvailable(Severity.Warning)

            SmartControlState.Retired -> null
        }

    /**
     * Never returns null. Charging and Discharging are matched by type, so any data they carry
     * does not affect the result.
     */
    fun FlowState.forChargeMode(): StatusIndicator {
        return when (this) {
            is FlowState.Charging -> {
                StatusIndicator.Charging(Severity.Success)
            }

            is FlowState.Discharging -> {
                StatusIndicator.Discharging(Severity.Success)
            }

            FlowState.Idle -> {
                StatusIndicator.Idle(Severity.Success)
            }

            FlowState.Connected -> {
                StatusIndicator.Connected(Severity.Success)
            }

            // Disconnected is the only flow state shown at Error; the rest show at Success.
            FlowState.Disconnected -> {
                StatusIndicator.Disconnected(Severity.Error)
            }
        }
    }
}
