/*
 * Runs a bump charge through the use case and turns the outcome into charge-button states and
 * dialog overlays. The public extension sets the button to Loading and then invokes the use case.
 * On success it sets Success; otherwise the caught exception goes to one of three private
 * reporters. Each reporter shows an error overlay first and then re-enables the button. Catch
 * clauses are tried top to bottom, so an exception that matches more than one caught type is
 * handled by the first clause it matches.
 */
package fentania.controls.extensions

import account.model.Account
import app.charge.BumpChargeState.ChargeButton
import app.charging.ui.ChargeDialogContract
import app.charging.ui.ChargeDialogContract.DialogMessage
import app.charging.ui.ChargeDialogContract.DialogResult
import app.devices.flex.FlexElectricVehicle
import app.error.ApiError
import app.error.DomainException
import app.error.OperationError
import billing.errors.ApiError as SingleSemanticApiError
import fentania.StartBumpChargeUseCase

/**
 * Only the first reason in the list decides the message, so reasons [DeviceNotAtHome,
 * DeviceDisconnected] give the not-at-home error. An empty list makes firstOrNull return null,
 * which falls to the generic bump charge error.
 */
private fun mapToBumpChargeError(bumpChargeError: SingleSemanticApiError.FentaNiaBumpChargeError) = when (bumpChargeError.reason.firstOrNull()) {
    SingleSemanticApiError.FentaNiaBumpChargeError.BumpChargeReason.BumpChargeInProgress -> DialogMessage.BumpChargeAlreadyChargingError
    SingleSemanticApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceNotAtHome -> DialogMessage.BumpChargeNotAtHomeError
    SingleSemanticApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceDisconnected -> DialogMessage.BumpChargeDisconnectedError
    else -> DialogMessage.BumpChargeGenericError
}

/**
 * Shows the error dialog matching the failed bump charge and re-enables the charge button.
 */
private fun reportBumpChargeError(
    error: OperationError,
    onSetButtonState: (ChargeButton.ButtonState) -> Unit,
    setOverlay: (ChargeDialogContract?) -> Unit,
) {
    // The wrapped error is checked by type. Any error that is not a bump charge error gets the
    // unknown-error message, not one of the bump charge messages.
    val dialogMessage: DialogMessage = when {
        error.error is SingleSemanticApiError.FentaNiaBumpChargeError ->
            mapToBumpChargeError(error.error as SingleSemanticApiError.FentaNiaBumpChargeError)
        else -> DialogMessage.UnknownError
    }

    // The overlay is set before the button returns to Enabled, so the dialog is up by the time the
    // user can tap again.
    setOverlay(DialogResult.ErrorResult(dialogMessage))
    onSetButtonState(ChargeButton.ButtonState.Enabled)
}

private fun reportNoError(
    onSetButtonState: (ChargeButton.ButtonState) -> Unit,
    setOverlay: (ChargeDialogContract?) -> Unit,
) {
    // An ApiError is reported to the user with the no-internet message.
    setOverlay(DialogResult.ErrorResult(DialogMessage.NoInternetError))
    onSetButtonState(ChargeButton.ButtonState.Enabled)
}

private fun reportGenericError(
    onSetButtonState: (ChargeButton.ButtonState) -> Unit,
    setOverlay: (ChargeDialogContract?) -> Unit,
) {
    setOverlay(DialogResult.ErrorResult(DialogMessage.UnknownError))
    onSetButtonState(ChargeButton.ButtonState.Enabled)
}

suspend fun StartBumpChargeUseCase.attemptBumpChargeAndFeedbackErrors(
    account: Account,
    device: FlexElectricVehicle,
    onSetFooterButtonState: (ChargeButton.ButtonState) -> Unit,
    onShowOverlay: (ChargeDialogContract?) -> Unit,
) {
    // Loading is set before the call, and each of the three handled outcomes replaces it with
    // either Success or Enabled.
    onSetFooterButtonState(ChargeButton.ButtonState.Loading)
    try {
        this.invoke(account, device)
        // This line is reached only when invoke returns without throwing.
        onSetFooterButtonState(ChargeButton.ButtonState.Success)
    } catch (error: OperationError) {
        reportBumpChargeError(error, onSetFooterButtonState, onShowOverlay)
    } catch (e: ApiError) {
        reportNoError(onSetFooterButtonState, onShowOverlay)
    } catch (e: DomainException) {
        reportGenericError(onSetFooterButtonState, onShowOverlay)
    }
}
