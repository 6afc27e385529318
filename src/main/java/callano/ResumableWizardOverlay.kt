/*
 * Draws the overlays of the devices resumable-wizard screen from one nullable overlay state and
 * sends user choices back as view-model events. All three overlays are composed on every pass.
 * Each one's visibility comes from a type check on the overlay, so a null overlay hides them all.
 * Confirm callbacks cast the overlay to read the wizard id, so they must only fire while their own
 * dialog is showing.
 */
package callano

import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.ToastMessage
import app.ui.actionrow.errorToast
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.ui.Toast
import resources.R
import callano.viewmodel.DevicesResumableWizardViewModel

@Composable
fun ResumableWizardOverlay(
  overlay: DevicesResumableWizardViewModel.Overlay?,
  onAction: (DevicesResumableWizardViewModel.Event) -> Unit,
) {
  // Confirming asks to complete setup for the blocked wizard's resumableWizardId. Both dismiss
  // paths send OnboardingBlockedDialogDismissed.
  NewOnboardingBlockedDialog(
    isShown = overlay is DevicesResumableWizardViewModel.Overlay.NewOnboardingBlockedDialog,
    onConfirm = {
      onAction(
        DevicesResumableWizardViewModel.Event.CompleteSetup(
          (overlay as DevicesResumableWizardViewModel.Overlay.NewOnboardingBlockedDialog).resumableWizardId
        )
      )
    },
    onDismiss = { onAction(DevicesResumableWizardViewModel.Event.OnboardingBlockedDialogDismissed) }
  )
  // Confirming passes the wizardId to remove. Cancelling or dismissing sends
  // RemoveWizardDismissed, with no id.
  RemoveWizardDialog(
    isShown = overlay is DevicesResumableWizardViewModel.Overlay.RemoveWizardConfirmationDialog,
    onConfirm = {
      onAction(
        DevicesResumableWizardViewModel.Event.RemoveWizardConfirmed(
          (overlay as DevicesResumableWizardViewModel.Overlay.RemoveWizardConfirmationDialog).wizardId
        )
      )
    },
    onDismiss = { onAction(DevicesResumableWizardViewModel.Event.RemoveWizardDismissed) }
  )
  // The message is picked even when no toast is shown. A null or other overlay gives the generic
  // text, and only an ErrorToast whose isNoInternetError is true gives the offline text.
  ErrorToastOverlay(
    isShown = overlay is DevicesResumableWizardViewModel.Overlay.ErrorToast,
    message = if ((overlay as? DevicesResumableWizardViewModel.Overlay.ErrorToast)?.isNoInternetError == true) {
      stringResource(R.string.noInternetError)
    } else {
      stringResource(R.string.genericError)
    },
    onDismissed = { onAction(DevicesResumableWizardViewModel.Event.ErrorShown) }
  )
}

@Composable
private fun ErrorToastOverlay(
  isShown: Boolean,
  message: String,
  onDismissed: () -> Unit
) {
  // A null toastMessage means no toast. onDismissed is passed as onToastShown, so ErrorShown is
  // sent from that callback.
  Toast(
    toastMessage = if (isShown) {
      ToastMessage.errorToast(message = message)
    } else null,
    onToastShown = onDismissed
  )
}

@Composable
private fun NewOnboardingBlockedDialog(
  isShown: Boolean,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit
) {
  // The secondary button and the dialog's own dismissal share onDismiss, so both produce the same
  // event.
  CoralDialog(
    isShowing = isShown,
    title = stringResource(R.string.newOnboardingBlockedTitle),
    body = stringResource(R.string.newOnboardingBlockedMessage),
    primaryButton = CoralButton(
      title = stringResource(R.string.newOnboardingBlockedConfirm),
      onClick = onConfirm
    ),
    secondaryButton = CoralButton(
      title = stringResource(R.string.newOnboardingBlockedDismiss),
      onClick = onDismiss
    ),
    onDismiss = onDismiss
  )
}

@Composable
private fun RemoveWizardDialog(
  isShown: Boolean,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit
) {
  // The same layout as the blocked-onboarding dialog, with the remove-wizard strings.
  CoralDialog(
    isShowing = isShown,
    title = stringResource(R.string.removeWizardTitle),
    body = stringResource(R.string.removeWizardMessage),
    primaryButton = CoralButton(
      title = stringResource(R.string.removeWizardConfirm),
      onClick = onConfirm
    ),
    secondaryButton = CoralButton(
      title = stringResource(R.string.removeWizardDismiss),
      onClick = onDismiss
    ),
    onDismiss = onDismiss
  )
}
