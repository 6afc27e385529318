/*
 * Shows a device onboarding screen that displays an error card with a retry button when the view
 * model reports Error, and a loading spinner in every other state. The screen collects the view
 * model's state flow. When the state is Loaded, the screen sends OnViewReady and passes the
 * state's navigation state to handleNavigationState, which acts on the navigator and then sends
 * NavigationHandled back. The close button and the StartOnboarding case both leave the current
 * screen through the navigator's goUp.
 */
package callano

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.device.control.DeviceControlCallbacks
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.ComposeViewModel
import app.resources.R
import app.tormevik.model.FentaNiaScreens
import app.tormevik.model.FentaNiaParams
import app.ui.actionrow.CoralButton
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import garrevia.domain.CyvoNexParam
import coral.theme.CoralTheme
import coral.ui.closeButton
import coral.ui.octopusToolbarWithTitle
import callano.viewmodel.DeviceOnboardingViewModel
import callano.viewmodel.DeviceOnboardingViewModel.OnboardingEvent
import callano.viewmodel.DeviceOnboardingViewModel.OnboardingNavigationState
import callano.viewmodel.DeviceOnboardingViewModel.OnboardingViewState

@Composable
fun DeviceOnboarding(
    accountNumber: String,
    propertyId: String,
    devicesNavigator: DeviceControlCallbacks
) {
    // The view model is obtained against the owner from navBackStackViewModelStoreOwner, and
    // createViewModel passes the account number and property id to the factory.
    val viewModel = androidArchitectureViewModel<DeviceOnboardingViewModel.OnboardingViewModelFactory, OnboardingEvent, OnboardingViewState>(root = navBackStackViewModelStoreOwner(), createViewModel = { factory: DeviceOnboardingViewModel.OnboardingViewModelFactory ->
        createViewModel(accountNumber, propertyId, factory)
    })
    // remember keeps one flow reference across recompositions, so collectAsState is not handed a
    // different flow object on each pass.
    val stateFlow = remember { viewModel.viewStateFlow }
    val (viewState, onAction) = Pair(stateFlow.collectAsState().value, viewModel::onAction)

    if (viewState is OnboardingViewState.Loaded) {
        val navigationState = viewState.navigationState
        // Runs in an effect keyed on the navigation state, so each new navigation state is handled
        // once while the state is Loaded, not on every recomposition.
        LaunchedEffect(navigationState) {
            handleNavigationState(navigationState, devicesNavigator) {
                onAction(OnboardingEvent.NavigationHandled)
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            octopusToolbarWithTitle(
                navigationIcon = {
                    closeButton(
                        onClick = {
                            devicesNavigator.goUp()
                        }
                    )
                }
            )
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                if (viewState is OnboardingViewState.Error) {
                    ErrorState(onRetry = { onAction(OnboardingEvent.OnRetry) })
                } else {
                    // Loaded also falls into this branch, so the spinner stays visible while the
                    // navigation effect runs.
                    LoadingIndicator(modifier = Modifier.fillMaxSize())
                }
            }
        }
    )

    // Keyed on the whole view state, so OnViewReady is sent again whenever a new Loaded value
    // unequal to the previous one arrives, including one that differs only in navigationState.
    LaunchedEffect(viewState) {
        if (viewState is OnboardingViewState.Loaded) {
            onAction(OnboardingEvent.OnViewReady)
        }
    }
}

/**
 * Only forwards the two ids to the factory; the result is typed as the generic ComposeViewModel
 * expected by androidArchitectureViewModel.
 */
private fun createViewModel(
    accountNumber: String,
    propertyId: String,
    factory: DeviceOnboardingViewModel.OnboardingViewModelFactory
): ComposeViewModel<OnboardingEvent, OnboardingViewState> {
    return factory.create(
        accountNumber = accountNumber,
        propertyId = propertyId,
    )
}

@Composable
private fun ErrorState(
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(CoralTheme.dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The retry button is the only way to send OnRetry, so an Error state persists until the
        // user taps it or closes the screen.
        GenericErrorCard(
            modifier = Modifier.fillMaxWidth(),
            button = CoralButton(
                text = stringResource(R.string.retry),
                onClick = onRetry
            )
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

private fun handleNavigationState(
    navigationState: OnboardingNavigationState?,
    navigator: DeviceControlCallbacks,
    onNavigationComplete: () -> Unit
) {
    // For StartOnboarding, goUp first removes the current screen, then the onboarding screen is
    // pushed with the wizard's value as its single parameter. The trailing false flag is passed
    // through unchanged.
    when (navigationState) {
        is OnboardingNavigationState.StartOnboarding -> {
            navigator.goUp()
            navigator.navigateToScreen(
                FentaNiaScreens.onboardingScreenName,
                listOf(
                    CyvoNexParam(
                        key = FentaNiaParams.wizardIdParamName,
                        value = navigationState.wizard.value
                    )
                ),
                false
            )
        }
        // A null navigation state performs no navigation.
        null -> Unit
    }
    // Runs after either branch, so NavigationHandled is sent even when the navigation state was
    // null.
    onNavigationComplete()
}
