/*
 * Renders the vehicle selection step of charger setup from a VehicleSelectionState: a full-screen
 * spinner, an error view, a plain completion text, or the loaded card. The loaded card shows a
 * title, an image, make and model rows and a submit button, all driven by the Loaded state's
 * fields, and it passes every tap up through callbacks. When the navigation state is OpenCyvoNex,
 * a modal bottom sheet hosts CyvoNexContent for that wizard step. Closing that sheet hides it and
 * then asks the caller to refresh the wizard.
 */
package app.charger.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cyvonex.CyvoNexViewModel
import app.garrevia.CyvoNexContent
import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ixralor.StandardCardSurface
import app.tormevik.model.FentaNiaParams
import app.tormevik.model.FentaNiaScreens
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.roundedRectangularButton
import garrevia.domain.CyvoNexParam
import garrevia.domain.IdentifiedScreen2
import charger.onboarding.VehicleSelectionState
import coral.theme.CoralTheme
import faq.SmartDeviceEmailData
import kotlinx.coroutines.launch

/**
 * Full-width large submit button; enabled and loading come straight from the caller, so this
 * function holds no state of its own.
 */
@Composable
private fun ConfirmButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
) {
    roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringIds.stringSettings),
        enabled = enabled,
        loading = loading,
        size = ButtonSize.Large,
        onClick = onClick,
    )
}

/**
 * Hosts CyvoNexContent for the wizard step in a modal sheet. A dismiss request, any button or link
 * click, and any state passed to the listener all call the same onDismiss, so each of them ends
 * the sheet the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModalSelectionSheet(
    sheetState: SheetState,
    navigationState: VehicleSelectionState.NavigationState.OpenCyvoNex,
    onDismiss: () -> Unit
){
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // The screen id is built from wizardId + stepId, so it follows both values, and the
        // at-home parameter is always sent as the literal string True.
        CyvoNexContent(
            id = IdentifiedScreen2(FentaNiaScreens.onboardingScreenName),
            screenParams = listOf(
                CyvoNexParam(FentaNiaParams.wizardIdParamName, navigationState.wizardId),
                CyvoNexParam(FentaNiaParams.previousStepIdParamName, navigationState.stepId),
                CyvoNexParam(FentaNiaParams.isUserAtHomeParamName, "True"),
            ),
            screenId = navigationState.wizardId + navigationState.stepId,
            screenOpenedInternally = false,
            onClickButtonHandler = onDismiss,
            onClickLinkHandler = onDismiss,
            stateEventListener = remember(onDismiss) {
                { _: CyvoNexViewModel.State ->
                    onDismiss()
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChargerVehicleSelectionLoaded(
    viewState: VehicleSelectionState.Loaded,
    onOpenVehicleMake: () -> Unit,
    onOpenVehicleVariant: () -> Unit,
    onRefreshWizard: () -> Unit,
    onSubmit: () -> Unit,
) {
    // Determine if we need to show the modal selection sheet based on the navigation state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val navState = viewState.navigationState
    // This is null for any other navigation state, which keeps the sheet out of composition.
    val sheetOpenScreen = navState as? VehicleSelectionState.NavigationState.OpenCyvoNex

    // Hide the sheet, then refresh the wizard once the sheet is no longer visible.
    val dismissSheetAndRefreshWizard: () -> Unit = remember(scope, sheetState, onRefreshWizard) {
        {
            // Kept stable by remember, so the remember(onDismiss) listener in ModalSelectionSheet
            // is not rebuilt on each recomposition. invokeOnCompletion runs when the hide job ends
            // for any reason, including cancellation.
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                // Refresh only if the sheet really ended up hidden; if hide was cancelled and the
                // sheet is still visible, the wizard is not refreshed.
                if (!sheetState.isVisible) {
                    onRefreshWizard()
                }
            }
        }
    }

    // ModalBottomSheet is drawn in its own popup window, so composing it before the card still
    // places it above the card.
    if (sheetOpenScreen != null) {
        ModalSelectionSheet(
            sheetState = sheetState,
            navigationState = sheetOpenScreen,
            onDismiss = dismissSheetAndRefreshWizard
        )
    }

    StandardCardSurface(
        shape = CoralTheme.shapes.card,
        content = {
            Column(
                modifier = Modifier
                    .padding(all = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Title(stringResource(StringIds.stringYes))

                // The image is centered on its own although the column aligns children to the
                // start. With the column's 24 dp spacing, its 12 dp bottom padding leaves 36 dp
                // above the make row.
                Image(
                    painter = painterResource(DrawableIds.iconDivider),
                    contentDescription = stringResource(StringIds.stringNext),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 12.dp),
                    contentScale = ContentScale.Fit,
                )

                val vehicleMake = viewState.vehicleMake
                // A null make shows a placeholder string, and isEnabled decides whether the row
                // responds to onOpenVehicleMake.
                ActionRowMenuItem(
                    text = vehicleMake.value ?: stringResource(StringIds.stringBack),
                    enabled = vehicleMake.isEnabled,
                    contentColor = CoralTheme.colors.textPrimary,
                    onClick = onOpenVehicleMake
                )

                val vehicleModel = viewState.vehicleModel
                // This follows the make row's pattern: a null model shows a placeholder, and
                // isEnabled gates onOpenVehicleVariant.
                ActionRowMenuItem(
                    text = vehicleModel.value ?: stringResource(StringIds.stringSkip),
                    enabled = vehicleModel.isEnabled,
                    contentColor = CoralTheme.colors.textPrimary,
                    onClick = onOpenVehicleVariant
                )

                // Both flags come from submitButton, so the spinner shown on submit is whatever
                // the Loaded state reports.
                ConfirmButton(
                    enabled = viewState.submitButton.isEnabled,
                    loading = viewState.submitButton.isLoading,
                    onClick = onSubmit
                )
            }
        }
    )
}


/**
 * Only the Loaded branch receives the navigation and submit callbacks; the error branch receives
 * just retryHandler and emailHandler.
 */
@Composable
fun ChargerVehicleSelectionView(
    viewState: VehicleSelectionState,
    onOpenVehicleMake: () -> Unit,
    onOpenVehicleVariant: () -> Unit,
    onRefreshWizard: () -> Unit,
    onSubmit: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    retryHandler: () -> Unit,
) {
    when (viewState) {
        VehicleSelectionState.Loading -> {
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        }

        is VehicleSelectionState.Error -> {
            VehicleSelectionErrorView(viewState, retryHandler, emailHandler)
        }

        is VehicleSelectionState.Complete -> {
            // The completion text is a fixed string, not a string resource.
            Text(text = "Setup Complete")
        }

        is VehicleSelectionState.Loaded -> {
            ChargerVehicleSelectionLoaded(
                viewState = viewState,
                onOpenVehicleMake = onOpenVehicleMake,
                onOpenVehicleVariant = onOpenVehicleVariant,
                onRefreshWizard = onRefreshWizard,
                onSubmit = onSubmit
            )
        }
    }
}

/**
 * A full-width, centered headline with 4 dp of extra top padding, used as the loaded card's
 * heading.
 */
@Composable
private fun Title(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        color = CoralTheme.colors.textTitle,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.headline,
    )
}
