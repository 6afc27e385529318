/*
 * Turns a loaded view state of resumable wizards into a column of cards, and turns a pending
 * navigation state into a call to the resume callback. Button clicks go out as view-model events
 * that carry the wizard's id, while navigation comes back in through navigationState. After
 * navigating, the picker sends NavigationHandled to the view model.
 */
package norravel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import callano.model.ResumableWizard
import callano.viewmodel.DevicesResumableWizardViewModel
import app.tormevik.model.WizardId

@Composable
fun ResumableWizardPicker(
    resumableWizardViewState: DevicesResumableWizardViewModel.ViewState.Loaded,
    onAction: (DevicesResumableWizardViewModel.Event) -> Unit,
    onResumeOnboardingWizard: (WizardId) -> Unit,
) {
    // The single enabled flag from the view state applies to every card at once.
    ResumableWizardList(
        wizards = resumableWizardViewState.resumableWizards,
        enabled = resumableWizardViewState.enabled,
        onAction = onAction,
    )
    handleNavigation(
        resumableWizardViewState.navigationState,
        onResumeOnboardingWizard,
        onNavigationHandled = {
            onAction(DevicesResumableWizardViewModel.Event.NavigationHandled)
        },
    )
}

@Composable
private fun ResumableWizardList(
    wizards: List<ResumableWizard>,
    enabled: Boolean,
    onAction: (DevicesResumableWizardViewModel.Event) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // One card is shown per wizard, in list order; an empty list renders an empty column. Each
        // lambda captures its own wizard, so a click reports that card's wizardId, for example
        // CompleteSetup(wizardId = wizard.wizardId).
        wizards.forEach { wizard ->
            ResumableWizardCard(
                title = wizard.title,
                iconRes = DeviceTypeIconMapper.iconRes(wizard.deviceType),
                enabled = enabled,
                onCompleteSetupClick = {
                    onAction(
                        DevicesResumableWizardViewModel.Event.CompleteSetup(
                            wizardId = wizard.wizardId
                        )
                    )
                },
                onRemoveDeviceClick = {
                    onAction(
                        DevicesResumableWizardViewModel.Event.RemoveDeviceClicked(
                            wizardId = wizard.wizardId
                        )
                    )
                },
            )
        }
    }
}

/**
 * Called directly during composition, so it acts on whatever navigationState the current view
 * state holds each time the picker composes.
 */
@Composable
private fun handleNavigation(
    navigationState: DevicesResumableWizardViewModel.NavigationState?,
    onResumeOnboardingWizard: (WizardId) -> Unit,
    onNavigationHandled: () -> Unit,
) {
    when (navigationState) {
        is DevicesResumableWizardViewModel.NavigationState.ResumeOnboardingWizard -> {
            // Navigation is triggered first, and NavigationHandled is sent only after the resume
            // callback returns.
            onResumeOnboardingWizard(navigationState.wizardId)
            onNavigationHandled()
        }
        // Null means no navigation is pending, so neither callback is called.
        null -> Unit
    }
}
