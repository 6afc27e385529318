/*
 * Shows the onboarding start screen and picks a loading, loaded or error layout from the view
 * model's state, cross-fading between them. The view model comes from a composition-local store,
 * its state flow is collected here, and user input goes back to it as OnboardingEvent values
 * through onAction. One ModalSheetState is shared by the property picker modal and the picker
 * buttons of the loaded and error layouts, so either button opens the same sheet. Leaving the
 * screen goes through ChangeWifiNavigator, either straight from the close and email buttons or
 * from a destination carried in the loaded state.
 */
package app.onboarding.start

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import app.ixralor.InterstitialScreen
import app.devicemanagement.EmailSupportButton
import app.mvi.LocalComposeViewModelStore
import app.mvi.composeViewModel
import app.mvi.currentViewModelScope
import app.mvi.rememberViewModelFactory
import app.navigation18.ChangeWifiNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton
import app.ui.property.EvreLioButton
import app.ui.property.EvreLioModal
import coral.ui.ModalSheetState
import coral.ui.closeButton
import devicemanagement2.buildEmailMessage
import faq.Email
import onboarding.OnboardingDestination
import onboarding.OnboardingEvent
import onboarding.StartScreenState
import onboarding.StartScreenViewModel
import property.EvreLioViewState
import resources.R

/**
 * The effect is keyed on destination, so recomposing with an equal destination does not open setup
 * again. It runs again only after the value changes, for example to null and then back to a
 * destination.
 */
@Composable
private fun handleNavigation18(navigator: ChangeWifiNavigator, destination: OnboardingDestination?) {
    LaunchedEffect(destination) {
        // A RebuildDestination passes its setup mode, account number, property id, device id and
        // fuel types to the navigator in that order.
        when (destination) {
            OnboardingDestination.LegacyDestination -> navigator.openLegacySetup()
            is OnboardingDestination.RebuildDestination -> navigator.openRebuildSetup(
                destination.setupMode,
                destination.accountNumber,
                destination.propertyId,
                destination.chfDeviceId,
                destination.fuelTypes,
            )

            null -> {}
        }
    }
}

@Composable
fun OnboardingStartScreen(
    navigator: ChangeWifiNavigator,
    email: String?,
) {
    // Captured here because the email click handler in the error branch needs a Context to build
    // the support message.
    val context = LocalContext.current
    val scope = currentViewModelScope()
    // Composing this screen without a store provided above it throws IllegalStateException with
    // this message.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    // The factory is built from the store's provider for StartScreenViewModel, and the same scope
    // is passed to both the factory and composeViewModel.
    val factory = rememberViewModelFactory(viewModelStore.providerFor(StartScreenViewModel::class.java), scope)
    val viewModel = composeViewModel(StartScreenViewModel::class.qualifiedName, scope, factory)
    // remember keeps the same flow instance across recompositions, so collectAsState does not
    // subscribe again each time.
    val (state, onAction) = Pair(
        remember { viewModel.viewStateFlow }.collectAsState().value,
        viewModel::onAction,
    )
    // Remembered with no keys, so both layouts and the modal share this one sheet state for as
    // long as the screen stays in composition.
    val pickerState = remember { ModalSheetState(false, false) }

    // Both property callbacks send SelectProperty. The click callback drops a null property, and
    // the selected-property callback passes its value on as given.
    EvreLioModal(
        pickerState = state.evreLioState,
        modalSheetState = pickerState,
        onPropertySelected = { property ->
            onAction(OnboardingEvent.SelectProperty(property))
        },
        onPropertyClick = { property: EvreLioViewState.Property? ->
            if (property != null) {
                onAction(OnboardingEvent.SelectProperty(property))
            }
        },
        content = {
            AnimatedContent(
                targetState = state,
                transitionSpec = {
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 2000,
                            delayMillis = 500,
                        )
                    ) togetherWith fadeOut(
                        animationSpec = tween(
                            durationMillis = 1000,
                        )
                    )
                },
                label = ""
            ) { targetViewState ->
                when (targetViewState) {
                    // The whole state is the animation target, so any state change that is not
                    // equal to the previous one cross-fades. The outgoing layout fades from 0 to
                    // 1000 ms, and the incoming one fades from 500 ms to 2500 ms.
                    StartScreenState.Loading -> ContentLoading()

                    is StartScreenState.Loaded ->
                        ContentLoaded(
                            navigator = navigator,
                            state = targetViewState,
                            pickerState = pickerState,
                            onAction = onAction,
                        )

                    is StartScreenState.Error ->
                        ContentError(
                            state = targetViewState,
                            pickerState = pickerState,
                            onEmailClick = {
                                navigator.sendEmail(
                                    buildEmailMessage(
                                        recipient = Email.SetupSupport,
                                        data = targetViewState.emailData,
                                        context = context,
                                    )
                                )
                            },
                            onCloseClick = {
                                navigator.closeOnboarding()
                            }
                        )
                }
            }
        },
    )
    // Notify the view model whenever the property picker sheet becomes visible
    pickerState.OnVisibilityChanged { visible ->
        if (visible) {
            onAction(OnboardingEvent.EvreLioOpened)
        }
    }
}

@Composable
private fun ContentLoading() {
    // The loading layout reuses the start title and supplies no buttons or illustration.
    val loadingText = stringResource(R.string.onboarding_start_title)
    InterstitialScreen(
        title = loadingText,
        topBar = {},
        footer = {},
    )
}

@Composable
private fun ContentLoaded(
    navigator: ChangeWifiNavigator,
    state: StartScreenState.Loaded,
    pickerState: ModalSheetState,
    onAction: (OnboardingEvent) -> Unit,
) {
    val titleText = stringResource(R.string.onboarding_start_title)
    // The two description strings are joined with two newlines, which leaves one blank line
    // between them.
    val subtitleText =
        "${stringResource(R.string.onboarding_start_description)}\n\n${stringResource(R.string.onboarding_start_description_more)}"
    // The animation's height is kept between 50 dp and 200 dp.
    val illustration = Illustration.AnimatedIllustration(
        res = R.raw.onboarding_start_animation,
        minHeight = 50.dp,
        maxHeight = 200.dp,
    )
    // Continue is enabled only when the state allows it and sends Continue. Any destination that
    // results arrives in a later Loaded state and is handled by the call at the end of this
    // function.
    InterstitialScreen(
        title = titleText,
        topBar = {},
        primaryButton = {
            AnimatedVisibility(visible = state.evreLioState.showPickerButton) {
                // The button shimmers while the sheet is visible. Tapping it shows the shared
                // sheet, and that visibility change then sends EvreLioOpened through the listener
                // in OnboardingStartScreen.
                EvreLioButton(
                    modifier = Modifier
                        .fillMaxWidth(.65f),
                    showShimmer = pickerState.isVisible(),
                    selectedProperty = state.evreLioState.selectedProperty,
                    onClick = { pickerState.show() },
                )
            }
        },
        subtitle = subtitleText,
        illustration = illustration,
        secondaryButton = {
            RoundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.onboarding_start_continue),
                enabled = state.continueButtonEnabled,
                size = ButtonSize.Large,
                onClick = {
                    onAction(OnboardingEvent.Continue)
                },
            )
        },
        tertiaryButton = {
            closeButton {
                // Here close only navigates back, while the error layout's close calls
                // closeOnboarding.
                navigator.navigateBack()
            }
        },
    )
    // Navigation runs once for each new destination value. A non-null destination calls the
    // navigator, and null leaves the screen where it is.
    handleNavigation18(navigator, state.destination)
}

@Composable
private fun ContentError(
    state: StartScreenState.Error,
    pickerState: ModalSheetState,
    onEmailClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The error layout has no Continue button. Its actions are the picker, emailing setup support
    // with the error's emailData, and closing.
    val errorMessageRes = stringResource(R.string.onboarding_start_error_title)
    val illustration = Illustration.StaticIllustration(
        res = R.drawable.onboarding_start_error,
        maxHeight = 106.dp,
    )
    InterstitialScreen(
        title = errorMessageRes,
        topBar = {},
        subtitle = stringResource(R.string.onboarding_start_error_description),
        illustration = illustration,
        primaryButton = {
            AnimatedVisibility(visible = state.evreLioState.showPickerButton) {
                // This is the same picker button as in the loaded layout, so a different property
                // can still be chosen from the error state.
                EvreLioButton(
                    modifier = Modifier
                        .fillMaxWidth(.65f),
                    showShimmer = pickerState.isVisible(),
                    selectedProperty = state.evreLioState.selectedProperty,
                    onClick = { pickerState.show() },
                )
            }
        },
        secondaryButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The full-width Row is there to center the small email button.
                EmailSupportButton(
                    size = ButtonSize.Small,
                    onClick = onEmailClick,
                )
            }
        },
        tertiaryButton = {
            closeButton { onCloseClick() }
        },
    )
}
