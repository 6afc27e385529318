/*
 * Builds a ProvisioningState for the heat pump onboarding screen from a shared stream of
 * ViewEvents. viewState watches the current account and reports Loading until one arrives. After
 * that, a view model made per account turns PropertyClicked events into picker state, and
 * ContinueClicked events produce a navigation target chosen by a feature flag. The picker mapping,
 * the selection tracker, the navigation effect and analytics each collect the same events flow on
 * their own. Screen views are tracked inside lifecycle.repeat, and an event is sent for
 * EvreLioOpened.
 */
package heatpump.onboarding

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.featureflag.FeatureFlagManager
import app.flags.OeHeatpumpOnboardingFlowRebuildFlag
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import property.EvreLioEvent
import property.EvreLioViewState
import evrelio.EvreLioViewModel

@Composable
internal fun viewState(
    events: Flow<ViewEvent>,
    accountRepository: AccountRepository,
    factory: EvreLioViewModel.Factory,
    analytics: AnalyticsProvider,
    featureFlagManager: FeatureFlagManager,
): ProvisioningState {
    // Keyed on the repository so the flow is created once per repository rather than on each
    // recomposition.
    val accountFlow = remember(accountRepository) { accountRepository.observeCurrentAccount() }
    val currentAccount by accountFlow.collectAsState(initial = null)
    // Called before the null check so analytics runs in both the Loading and Loaded states.
    trackAnalytics(events = events, analytics = analytics)
    val account = currentAccount

    // No view model is created until the account flow emits a non-null account.
    return if (account == null) {
        ProvisioningState.Loading
    } else {
        accountLoaded(
            events = events,
            account = account,
            factory = factory,
            featureFlagManager = featureFlagManager,
        )
    }
}

@Composable
private fun accountLoaded(
    events: Flow<ViewEvent>,
    account: Account,
    factory: EvreLioViewModel.Factory,
    featureFlagManager: FeatureFlagManager,
): ProvisioningState {
    val pickerState = evreLioViewState(events = events, account = account, factory = factory)
    return evreLioLoaded(
        events = events,
        account = account,
        pickerState = pickerState,
        featureFlagManager = featureFlagManager,
    )
}

@Composable
private fun evreLioViewState(
    events: Flow<ViewEvent>,
    account: Account,
    factory: EvreLioViewModel.Factory,
): EvreLioViewState {
    // A new view model is made whenever the account changes by equality, and the previous picker
    // state is dropped.
    val viewModel = remember(account) { factory.createViewModel(account = account) }
    // Only PropertyClicked events reach the view model, turned into PropertySelected. The mapping
    // is remembered per events flow so the view model gets a stable flow.
    val actionsFlow = remember(events) {
        events
            .filterIsInstance<ViewEvent.PropertyClicked>()
            .map<ViewEvent.PropertyClicked, EvreLioEvent> { event ->
                EvreLioEvent.PropertySelected(property = event.property)
            }
    }
    return viewModel.viewState(events = actionsFlow)
}

@Composable
private fun evreLioLoaded(
    events: Flow<ViewEvent>,
    account: Account,
    pickerState: EvreLioViewState,
    featureFlagManager: FeatureFlagManager,
): ProvisioningState {
    // Plain local captured by the effects below, not a Compose state.
    var selectedProperty = pickerState.selectedProperty
    // Re-syncs the local from the picker whenever the picker's selection changes.
    LaunchedEffect(pickerState.selectedProperty) { selectedProperty = pickerState.selectedProperty }
    // Also records clicks directly, so the local can hold a clicked property before the picker
    // state shows it.
    LaunchedEffect(events, pickerState) {
        events.collect {
            if (it is ViewEvent.PropertyClicked) selectedProperty = it.property
        }
    }
    val onboardingState by events.navigationState(
        account = account,
        selectedProperty = selectedProperty,
        featureFlagManager = featureFlagManager,
    )
    // Continue depends only on the picker's own selection, not on the local.
    return ProvisioningState.Loaded(
        continueButtonEnabled = pickerState.selectedProperty != null,
        evreLioState = pickerState,
        navigationState = onboardingState,
    )
}

@Composable
private fun Flow<ViewEvent>.navigationState(
    account: Account,
    selectedProperty: EvreLioViewState.Property?,
    featureFlagManager: FeatureFlagManager,
): State<OnboardingAccountState?> = remember { mutableStateOf<OnboardingAccountState?>(value = null) }.apply {
    // The flag is read once per manager instance, so later flag changes are not seen while the
    // same manager is passed.
    val rebuildEnabled = remember(featureFlagManager) {
        featureFlagManager.isEnabled(flag = OeHeatpumpOnboardingFlowRebuildFlag)
    }
    // Restarts when the flow, the account number or the selected property changes, so each
    // emission uses the current captured values. The remembered state above has no keys, so it
    // survives these restarts and stays null until the first ContinueClicked.
    LaunchedEffect(this@navigationState, account.number, selectedProperty) {
        filterIsInstance<ViewEvent.ContinueClicked>().collect {
            // With the flag on, account "A-1" and property id "p9" give RebuildAccount(A-1, p9),
            // and a null selection goes through orEmpty. With the flag off the result is
            // LegacyAccount.
            value = if (rebuildEnabled) {
                OnboardingAccountState.RebuildAccount(
                    accountNumber = account.number,
                    propertyId = selectedProperty?.id.orEmpty(),
                )
            } else {
                OnboardingAccountState.LegacyAccount
            }
        }
    }
}

@Composable
private fun trackAnalytics(events: Flow<ViewEvent>, analytics: AnalyticsProvider) {
    val lifecycle = currentPlatformLifecycle()
    // Keyed on the lifecycle object, so the tracking loop restarts if it changes.
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            analytics.trackScreen(screen = Screen.HeatpumpSetup)
        }
    }
    // Events other than EvreLioOpened are ignored here.
    LaunchedEffect(events) {
        events.collect {
            if (it is ViewEvent.EvreLioOpened) {
                analytics.sendEvent(event = AnalyticsEvent.HeatpumpSetupEvreLioOpen)
            }
        }
    }
}
