/*
 * Renders the start step of heat pump onboarding from a view model's provisioning state. It shows
 * a placeholder interstitial while loading, and once loaded an interstitial with a property picker
 * button, a continue button and a close button. The entry composable resolves the view model,
 * collects its view state and passes the state and the onAction callback down. Continue taps and
 * picker choices go back to the view model as ViewEvent values, while the close button calls the
 * navigator directly. One ModalSheetState per loaded content is shared by the picker button, which
 * opens the sheet, and the visibility listener, which reports it opening.
 */
package app.heatpump.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ixralor.Illustration.StaticIllustration
import app.ixralor.InterstitialScreen
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.navigation18.AppNavigationActions
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import app.ui.property.EvreLioButton
import app.ui.property.EvreLioModal
import coral.ui.ModalSheetState
import coral.ui.closeButton
import heatpump.onboarding.HeatpumpOnboardingStartViewModel
import heatpump.onboarding.OnboardingAccountState
import heatpump.onboarding.ProvisioningState
import heatpump.onboarding.ViewEvent

/**
 * Uses the same title string as the loaded screen, with banner and footer taken from
 * OnboardingStartSingletons and no buttons.
 */
@Composable
private fun HeatpumpOnboardingStartScreenContentLoading() {
    InterstitialScreen(
        title = stringResource(StringRes.heatpump_onboarding_start_title),
        banner = OnboardingStartSingletons.controllerPreview,
        footer = OnboardingStartSingletons.spacerPreview
    )
}

@Composable
private fun ExitButtonContent(navigator: AppNavigationActions) {
    closeButton { navigator.goBack() }
}

/**
 * Sends ContinueClicked on tap; while continueButtonEnabled is false the button is disabled and
 * sends nothing.
 */
@Composable
private fun StartOnboardingButton(
    state: ProvisioningState.Loaded,
    onEvent: (ViewEvent) -> Unit
) {
    roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringRes.heatpump_onboarding_start_continue),
        enabled = state.continueButtonEnabled,
        size = ButtonSize.Large,
        onClick = {
            onEvent(ViewEvent.ContinueClicked)
        }
    )
}

@Composable
fun HeatpumpOnboardingStartScreen(
    navigator: AppNavigationActions
) {
    val navController = navBackStackViewModelStoreOwner()
    // Throws with this message when no LocalComposeViewModelStore is provided above this
    // composable.
    val localStore = LocalComposeViewModelStore.current
        ?: error("The LocalComposeViewModelStore composition local value was null.")
    // The instance from the shared store is wrapped in a factory, and androidArchitectureViewModel
    // uses it with the qualified class name as key and the back stack entry as owner.
    val universalViewModel = localStore.getViewModel(HeatpumpOnboardingStartViewModel::class.java)
    val factory = viewModelFactory(universalViewModel, navController)
    val viewModel = androidArchitectureViewModel(
        HeatpumpOnboardingStartViewModel::class.qualifiedName,
        navController,
        factory
    )
    // collectAsState recomposes this screen on each new viewState value, and remember(viewModel)
    // keeps one onAction reference until the view model instance changes.
    val (state, onEvent) = Pair(
        remember { viewModel.viewState }.collectAsState().value,
        remember(viewModel) { viewModel::onAction }
    )

    HeatpumpOnboardingStartScreenContent(
        navigator = navigator,
        state = state,
        onEvent = onEvent
    )
}

@Composable
private fun HeatpumpOnboardingStartScreenContent(
    navigator: AppNavigationActions,
    state: ProvisioningState,
    onEvent: (ViewEvent) -> Unit
) {
    when (state) {
        // Loading shows the placeholder; Loaded shows the full screen with picker, buttons and
        // navigation handling.
        ProvisioningState.Loading -> HeatpumpOnboardingStartScreenContentLoading()
        is ProvisioningState.Loaded -> HeatpumpOnboardingStartScreenContentLoaded(
            navigator = navigator,
            state = state,
            onEvent = onEvent
        )
    }
}

/**
 * Called from the sheet's visibility listener: true sends EvreLioOpened, and false, a closed
 * sheet, sends nothing.
 */
private fun emitStartActionIf(
    onEvent: (ViewEvent) -> Unit,
    visible: Boolean
) {
    if (visible) {
        onEvent(ViewEvent.EvreLioOpened)
    }
}

@Composable
private fun ContentLoadedInterstitialScreen(
    state: ProvisioningState.Loaded,
    modalState: ModalSheetState,
    onEvent: (ViewEvent) -> Unit,
    navigator: AppNavigationActions
) {
    val title = stringResource(StringRes.heatpump_onboarding_start_title)
    val subtitle = stringResource(StringRes.heatpump_onboarding_start_message)
    // The body, primary button and top bar slots are filled with the picker button, the continue
    // button and the close button, all reading the same state and modalState.
    InterstitialScreen(
        title = title,
        message = subtitle,
        illustration = StaticIllustration(DrawableRes.heatpump_onboarding_start),
        body = {
            InterstitialBody(state, modalState)
        },
        primaryButton = {
            StartOnboardingButton(state, onEvent)
        },
        topBar = {
            ExitButtonContent(navigator)
        },
        banner = OnboardingStartSingletons.controllerBannerPreview
    )
}

@Composable
private fun HeatpumpOnboardingStartScreenContentLoaded(
    navigator: AppNavigationActions,
    state: ProvisioningState.Loaded,
    onEvent: (ViewEvent) -> Unit
) {
    // Without keys, one sheet state lives as long as this loaded content stays composed, so sheet
    // visibility survives new states from the view model.
    val modalState = remember { ModalSheetState(false, false) }
    EvreLioModal(
        viewState = state.evreLioState,
        modalState = modalState,
        onPropertyPicked = { item ->
            onEvent(ViewEvent.PropertyClicked(item))
        },
        onPropertyCleared = { item ->
            item?.let {
                // A null cleared item sends nothing; a non-null one is reported with the same
                // PropertyClicked event as a pick.
                onEvent(ViewEvent.PropertyClicked(it))
            }
        },
        content = {
            ContentLoadedInterstitialScreen(state, modalState, onEvent, navigator)
        }
    )
    // Reports the picker sheet being opened.
    modalState.onVisibilityChange { visible ->
        emitStartActionIf(onEvent, visible)
    }

    // Navigation is read from state on each composition: whatever navigationState holds at that
    // moment selects the destination.
    HandleNavigation(
        navigator = navigator,
        event = state.navigationState
    )
}

@Composable
private fun RowScope.InterstitialBody(
    state: ProvisioningState.Loaded,
    modalState: ModalSheetState
) {
    // The picker button animates in and out with evreLioState.isEnabled.
    AnimatedVisibility(
        visible = state.evreLioState.isEnabled,
        content = { AnimatedLoadingIndicator(modalState, state) }
    )
}

@Composable
private fun AnimatedVisibilityScope.AnimatedLoadingIndicator(
    modalState: ModalSheetState,
    state: ProvisioningState.Loaded
) {
    // Takes 65% of the available width and shows the currently selected property; a tap opens the
    // picker sheet.
    EvreLioButton(
        modifier = Modifier.fillMaxWidth(0.65f),
        property = state.evreLioState.selectedProperty,
        enabled = modalState.isVisible(),
        onClick = {
            clearStartState(modalState)
        }
    )
}

private fun clearStartState(modalState: ModalSheetState) {
    // Opening the sheet is what the visibility listener in the loaded content reports as
    // EvreLioOpened.
    modalState.show()
}

@Composable
private fun HandleNavigation(
    navigator: AppNavigationActions,
    event: OnboardingAccountState?
) {
    // Null means nothing to do; LegacyAccount goes home, and RebuildAccount opens the property
    // screen for the given account number and property id.
    when (event) {
        null -> Unit
        is OnboardingAccountState.LegacyAccount -> navigator.navigateToHome()
        is OnboardingAccountState.RebuildAccount -> navigator.navigateToAccountProperty(
            event.accountNumber,
            event.propertyId
        )
    }
}
