package devicescomponents

import androidx.compose.runtime.Composable
import app.tormevik.model.WizardId
import callano.viewmodel.DevicesResumableWizardViewModel
import norravel.ResumableWizardPicker

/**
 * The device set-ups the user can resume, as [ResumableWizardPicker] draws them; the wizard to
 * resume goes to [onStartWizard].
 */
@Composable
fun ResumableWizardsList(
    state: DevicesResumableWizardViewModel.ViewState.Loaded,
    onAction: (DevicesResumableWizardViewModel.Event) -> Unit,
    onStartWizard: (WizardId) -> Unit,
) = ResumableWizardPicker(
    resumableWizardViewState = state,
    onAction = onAction,
    onResumeOnboardingWizard = onStartWizard,
)
