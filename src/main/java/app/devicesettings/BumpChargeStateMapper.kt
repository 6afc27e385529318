/*
 * Builds the bump-charge footer for a device, or returns null for any device that is not a
 * FlexElectricVehicle. The footer combines a charge-now title, a bump-charge button with its
 * description, and a confirmation dialog whose action type is BumpCharge, so confirming the dialog
 * is tied to that action.
 */
package app.devicesettings

import app.charge.BumpChargeFooter
import app.charge.BumpChargeState
import app.charging.ui.ChargeDialogContract
import app.devices.flex.FlexElectricVehicle
import app.tormevik.model.FentaNiaDevice

object BumpChargeStateMapper {
    /**
     * Only the button state depends on isButtonEnabled. The titles, description and dialog texts
     * are the same for every FlexElectricVehicle.
     */
    fun bumpChargeState(device: FentaNiaDevice, isButtonEnabled: Boolean): BumpChargeState? =
        when (device) {
            is FlexElectricVehicle -> BumpChargeFooter(
                BumpChargeState.ButtonTitle.ChargeNowTitle,
                BumpChargeState.ChargeButton(
                    BumpChargeState.ButtonTitle.BumpChargeButtonTitle,
                    BumpChargeState.ChargeDescription.BumpChargeDescription,
                    if (isButtonEnabled) BumpChargeState.ChargeButton.ButtonState.Enabled else BumpChargeState.ChargeButton.ButtonState.Disabled
                ),
                ChargeDialogContract.ConfirmationDialog(
                    ChargeDialogContract.DialogTitle.ChargeNowTitle,
                    ChargeDialogContract.DialogMessage.BumpChargeConfirmedMessage,
                    ChargeDialogContract.ConfirmationText.BumpChargeConfirmation,
                    ChargeDialogContract.ChargeActionType.BumpCharge,
                ),
            )
            else -> null
        }
}
