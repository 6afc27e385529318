/*
 * Renders the overlay for a charge dialog state: error and success results become a toast, a
 * confirmation dialog becomes a modal with confirm and cancel buttons, and other values, including
 * null, show no dialog. showScreenOverlay calls both helpers on every composition, and each one
 * checks the dialog's type itself, so the caller only passes the current state and two callbacks.
 * Private label functions turn the dialog's title, message and confirmation-text cases into string
 * resources for both overlays.
 */
package fentania.controls.preferences

import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.ToastMessage
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charging.ui.ChargeDialogContract
import app.charging.ui.ChargeDialogContract.ConfirmationText
import app.charging.ui.ChargeDialogContract.DialogMessage
import app.charging.ui.ChargeDialogContract.DialogTitle
import coral.ui.Toast
import garmebex.BillingViewState

@Composable
fun showScreenOverlay(
    dialog: ChargeDialogContract?,
    onOverlayConfirm: (ChargeDialogContract.ChargeActionType) -> Unit,
    onOverlayDismiss: () -> Unit
) {
    // Toast is composed for every dialog value; for anything that is not an error or success
    // result it receives a null message.
    showToastOverlay(dialog, onOverlayDismiss)
    showConfirmationDialog(dialog, onOverlayConfirm, onOverlayDismiss)
}

/**
 * Shows a toast overlay for error and success dialog results.
 */
@Composable
private fun showToastOverlay(
    dialog: ChargeDialogContract?,
    onDismiss: () -> Unit
) {
    // A confirmation dialog or a null dialog falls into the else branch, so the toast gets null
    // while the modal below handles that state.
    val toastMessage = when (dialog) {
        is ChargeDialogContract.DialogResult.ErrorResult -> {
            ToastMessage.error(
                message = dayLabel(dialog.message)
            )
        }

        is ChargeDialogContract.DialogResult.SuccessResult -> {
            ToastMessage.success(
                title = optionLabel(dialog.title),
                message = dayLabel(dialog.message)
            )
        }

        else -> null
    }

    // The toast's own dismissal reports through the same onDismiss callback that the confirmation
    // dialog uses.
    Toast(toastMessage = toastMessage, onToastDismiss = onDismiss)
}

/**
 * Shows a confirmation dialog overlay using CoralDialog.
 *
 * The confirm button reports the dialog's action type; the cancel button and
 * dismissing the dialog both call [onDismiss].
 */
@Composable
private fun showConfirmationDialog(
    dialog: ChargeDialogContract?,
    onConfirm: (ChargeDialogContract.ChargeActionType) -> Unit,
    onDismiss: () -> Unit
) {
    // Every type other than ConfirmationDialog composes nothing here.
    when (dialog) {
        is ChargeDialogContract.ConfirmationDialog -> {
            val dialogTitle = optionLabel(dialog.title)
            val dialogBody = dayLabel(dialog.message)
            val confirmButtonLabel = buttonLabel(dialog.confirmationText)
            // The cancel label is one fixed resource, whatever the dialog's contents.
            val dismissButtonLabel = stringResource(BillingViewState.CANCEL)

            // The click only reports the dialog's action type and does not call onDismiss, so the
            // modal, built with visible set to true, stays on screen until the caller passes a
            // different dialog state.
            val confirmButton: CoralButton = CoralButton(
                text = confirmButtonLabel,
                onClick = { onConfirm(dialog.actionType) }
            )
            val dismissButton: CoralButton = CoralButton(
                text = dismissButtonLabel,
                onClick = onDismiss
            )

            CoralDialog(
                visible = true,
                title = dialogTitle,
                text = dialogBody,
                confirmButton = confirmButton,
                dismissButton = dismissButton,
                onDismissRequest = onDismiss
            )
        }

        else -> {}
    }
}

/**
 * Returns the UI text for the given dialog title.
 */
@Composable
private fun optionLabel(title: ChargeDialogContract.DialogTitle): String = when (title) {
    // This when is an expression, so it must be exhaustive: adding a DialogTitle case fails to
    // compile until a branch is added here.
    DialogTitle.ChargeNowTitle ->
        stringResource(BillingViewState.CHARGE_NOW_TITLE)

    DialogTitle.ThermostatDisableTitle ->
        stringResource(BillingViewState.THERMOSTAT_DISABLE_TITLE)
}

/**
 * Returns the UI text for the given dialog message.
 */
@Composable
private fun dayLabel(message: ChargeDialogContract.DialogMessage): String = when (message) {
    // Shared by the error toast, the success toast and the confirmation body, so each message case
    // has a single resource whichever overlay shows it.
    DialogMessage.ActionErrorMessage ->
        stringResource(BillingViewState.ACTION_ERROR_MESSAGE)

    DialogMessage.UnknownError ->
        stringResource(BillingViewState.UNKNOWN_ERROR)

    DialogMessage.NoInternetError ->
        stringResource(BillingViewState.NO_INTERNET_ERROR)

    DialogMessage.ThermostatDisableDialogMessage ->
        stringResource(BillingViewState.THERMOSTAT_DISABLE_DIALOG_MESSAGE)

    DialogMessage.BumpChargeConfirmedMessage ->
        stringResource(BillingViewState.BUMP_CHARGE_CONFIRMED_MESSAGE)

    DialogMessage.BumpChargeDisconnectedError ->
        stringResource(BillingViewState.BUMP_CHARGE_DISCONNECTED_ERROR)

    DialogMessage.BumpChargeAlreadyChargingError ->
        stringResource(BillingViewState.BUMP_CHARGE_ALREADY_CHARGING_ERROR)

    DialogMessage.BumpChargeNotAtHomeError ->
        stringResource(BillingViewState.BUMP_CHARGE_NOT_AT_HOME_ERROR)

    DialogMessage.BumpChargeGenericError ->
        stringResource(BillingViewState.BUMP_CHARGE_GENERIC_ERROR)
}

/**
 * Returns the button text for the given confirmation text.
 */
@Composable
private fun buttonLabel(confirmationText: ChargeDialogContract.ConfirmationText): String =
    when (confirmationText) {
        // Like the other label mappings, it has no else branch, so every ConfirmationText case
        // needs its own resource.
        ConfirmationText.ThermostatDisableConfirmation ->
            stringResource(BillingViewState.THERMOSTAT_DISABLE_CONFIRMATION)

        ConfirmationText.BumpChargeConfirmation ->
            stringResource(BillingViewState.BUMP_CHARGE_CONFIRMATION)
    }
