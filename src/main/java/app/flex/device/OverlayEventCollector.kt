/*
 * Turns status card events into the confirmation dialog state held by the caller. An
 * overlay-handled event closes the dialog, and a click on the Disable CTA opens the thermostat
 * disable confirmation tied to ChargeActionType.Disable.
 */
package app.flex.device

import androidx.compose.runtime.MutableState
import app.charging.ui.ChargeDialogContract
import app.charging.ui.ChargeDialogContract.ChargeActionType
import app.charging.ui.ChargeDialogContract.ConfirmationDialog
import app.charging.ui.ChargeDialogContract.ConfirmationText
import app.charging.ui.ChargeDialogContract.DialogMessage
import app.charging.ui.ChargeDialogContract.DialogTitle
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class OverlayEventCollector(private val dialog: MutableState<ChargeDialogContract?>) :
    FlowCollector<FlexDeviceStatusEvent> {
    override suspend fun emit(value: FlexDeviceStatusEvent) {
        when {
            value is FlexDeviceStatusEvent.OnOverlayHandled -> dialog.value =
                null

            // Any other CTA type and any other event fall through the when and leave the dialog
            // unchanged.
            value is FlexDeviceStatusEvent.OnCtaClick &&
                    (value).ctaType == LoadedFlexDeviceStatusCard.CardCta.Disable -> dialog.value =
                ConfirmationDialog(
                    DialogTitle.ThermostatDisableTitle,
                    DialogMessage.ThermostatDisableDialogMessage,
                    ConfirmationText.ThermostatDisableConfirmation,
                    ChargeActionType.Disable
                )
        }
    }

}
