/*
 * Builds the device-onboarding screen state through a chain of composable stages, each returning
 * Loading until its own data is ready. viewState finds the account with the requested number in
 * the observed account list. accountLoaded selects that account and property in their
 * repositories. accountAndPropertySelected waits for the property to be observed, and
 * propertyLoaded starts the wizard and reacts to events. A missing account, or a DomainException
 * while starting the wizard, becomes Error. Navigation data is set only on OnViewReady or OnRetry
 * after a successful start, and NavigationHandled clears it. Screen analytics are tracked
 * alongside via the platform lifecycle.
 */
package callano.viewmodel

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.error.DomainException
import callano.viewmodel.ViewState.Failed
import callano.viewmodel.ViewState.Loading
import callano.viewmodel.ViewState.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.logging.AppLogger
import app.logging.reportError
import account.model.Account
import mvi.currentPlatformLifecycle
import mvi.repeat
import app.property3.Property
import app.property4.PropertyRepository
import app.tormevik.model.WizardId
import app.fentania.repository.WizardRepository

/**
 * Returns Loading while the observed property is still null, otherwise hands the loaded property
 * to propertyLoaded.
 */
@Composable
private fun accountAndPropertySelected(
    events: Flow<DeviceOnboardingViewModel.OnboardingEvent>,
    account: Account,
    propertyRepository: PropertyRepository,
    repository: WizardRepository,
    logger: AppLogger
): DeviceOnboardingViewModel.OnboardingViewState {
    // Keyed on repository and account so the flow is not recreated on every recomposition; the
    // initial null maps to Loading.
    val property by remember(propertyRepository, account) {
        propertyRepository.observeProperty(account.number)
    }.collectAsState(initial = null)

    return property?.let {
        propertyLoaded(events, account, it, repository, logger)
    } ?: DeviceOnboardingViewModel.OnboardingViewState.Loading
}

@Composable
private fun accountLoaded(
    events: Flow<DeviceOnboardingViewModel.OnboardingEvent>,
    account: Account,
    propertyId: String,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    repository: WizardRepository,
    logger: AppLogger
): DeviceOnboardingViewModel.OnboardingViewState {
    // Starts false, so this stage reports Loading until both select calls below have returned.
    var accountAndPropertySelected by remember { mutableStateOf(false) }

    // Ensure we only render child content once the account has been properly selected.
    LaunchedEffect(account, propertyId) {
        accountRepository.selectAccount(account)
        propertyRepository.selectProperty(propertyId)
        accountAndPropertySelected = true
    }

    // Only once the flag is true is the property observed, so observation follows selection.
    return if (accountAndPropertySelected) {
        accountAndPropertySelected(events, account, propertyRepository, repository, logger)
    } else {
        DeviceOnboardingViewModel.OnboardingViewState.Loading
    }
}

@Composable
private fun propertyLoaded(
    events: Flow<DeviceOnboardingViewModel.OnboardingEvent>,
    account: Account,
    property: Property,
    repository: WizardRepository,
    logger: AppLogger
): DeviceOnboardingViewModel.OnboardingViewState {
    // The holder object is kept separately so it can serve as an effect key while the delegate
    // reads and writes its value.
    val wizardIdHolder = remember { mutableStateOf<ViewState<WizardId>>(Loading) }
    var wizardIdState by wizardIdHolder
    var uiData by remember { mutableStateOf<DeviceOnboardingViewModel.OnboardingNavigationState?>(null) }
    val wizardIdResult = wizardIdState

    // The holder's identity never changes, so this start runs once for each account, property and
    // repository.
    LaunchedEffect(account, property, repository, wizardIdHolder) {
        wizardIdState = startOnboarding(account, property, repository, logger)
    }

    // Keyed on wizardIdResult, so collection restarts with the current wizard state whenever it
    // changes.
    LaunchedEffect(account, property, repository, events, wizardIdResult) {
        events.collectLatest { event ->
            when (event) {
                DeviceOnboardingViewModel.OnboardingEvent.NavigationHandled -> uiData = null
                // Retry restarts the wizard and exposes navigation at once; a failed retry leaves
                // uiData null.
                DeviceOnboardingViewModel.OnboardingEvent.OnRetry -> {
                    wizardIdState = startOnboarding(account, property, repository, logger)
                    uiData = wizardToNavigationState(wizardIdState)
                }

                // For example, Success(id) becomes StartOnboarding(id), while Loading or Failed
                // become null.
                DeviceOnboardingViewModel.OnboardingEvent.OnViewReady -> {
                    uiData = wizardToNavigationState(wizardIdState)
                }
            }
        }
    }

    val uiDataResult = uiData
    // Keyed on both snapshot values, so the derived state is rebuilt whenever either of them
    // changes.
    return remember(wizardIdResult, uiDataResult) {
        derivedStateOf {
            wizardToScreenState(wizardIdState, uiData)
        }
    }.value
}

/**
 * Only DomainException is turned into Failed; any other exception propagates to the calling
 * effect.
 */
private suspend fun startOnboarding(
    account: Account,
    property: Property,
    fentaNiaOnboardingRepository: WizardRepository,
    logger: AppLogger
): ViewState<WizardId> =
    try {
        val wizard = fentaNiaOnboardingRepository.startWizard(account.number, property.id)
        Success(wizard.id)
    } catch (e: DomainException) {
        logger.reportError(e)
        Failed(e)
    }

/**
 * Sends the screen event from inside lifecycle.repeat, re-registered whenever the lifecycle or
 * provider changes.
 */
@Composable
private fun trackAnalytics(analytics: AnalyticsProvider) {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle, analytics) {
        lifecycle.repeat {
            analytics.trackScreen(AnalyticsScreen.StartDeviceOnboardingScreen)
        }
    }
}

/**
 * Entry point; every repository, the event flow and the logger are passed unchanged down the
 * stages.
 */
@Composable
internal fun viewState(
    accountNumber: String,
    propertyId: String,
    events: Flow<DeviceOnboardingViewModel.OnboardingEvent>,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    repository: WizardRepository,
    analytics: AnalyticsProvider,
    logger: AppLogger
): DeviceOnboardingViewModel.OnboardingViewState {
    trackAnalytics(analytics)
    // Null until the first emission, which is treated as Loading below.
    val accounts by remember(accountNumber, accountRepository) {
        accountRepository.observeAccounts()
    }.collectAsState(initial = null)

    // Recreated as Loading whenever the account list or number changes, before the effect resolves
    // it.
    val state = remember(accounts, accountNumber) {
        mutableStateOf<AlertState>(AlertState.Loading)
    }
    LaunchedEffect(accounts, accountNumber) {
        val accountList = accounts
        if (accountList == null) {
            state.value = AlertState.Loading
        } else {
            try {
                // first throws NoSuchElementException when nothing matches, including on an empty
                // list; with duplicates the earliest match wins.
                val account = accountList.first { it.number == accountNumber }
                state.value = AlertState.Loaded(account)
            } catch (e: NoSuchElementException) {
                logger.logError(
                    IllegalStateException(
                        "No account with account number $accountNumber found when opening device onboarding."
                    )
                )
                // A missing account ends in Error instead of Loading.
                state.value = AlertState.Failed(e)
            }
        }
    }

    // Loaded delegates to the next stage, whose own Loading, Error or Loaded result is returned.
    return when (val alertState = state.value) {
        is AlertState.Loading -> DeviceOnboardingViewModel.OnboardingViewState.Loading
        is AlertState.Failed -> DeviceOnboardingViewModel.OnboardingViewState.Error

        is AlertState.Loaded -> {
            accountLoaded(
                events,
                alertState.data,
                propertyId,
                accountRepository,
                propertyRepository,
                repository,
                logger
            )
        }
    }
}

/**
 * The safe cast makes any state other than Success yield null.
 */
private fun wizardToNavigationState(
    wizardState: ViewState<WizardId>
): DeviceOnboardingViewModel.OnboardingNavigationState? =
    (wizardState as? Success)?.data?.let { id ->
        DeviceOnboardingViewModel.OnboardingNavigationState.StartOnboarding(id)
    }

/**
 * Loaded carries navigationState, which stays null until the view signals ready or a retry
 * succeeds.
 */
private fun wizardToScreenState(
    wizardIdState: ViewState<WizardId>,
    navigationState: DeviceOnboardingViewModel.OnboardingNavigationState?
): DeviceOnboardingViewModel.OnboardingViewState {
    return when (wizardIdState) {
        Loading -> DeviceOnboardingViewModel.OnboardingViewState.Loading
        is Failed -> DeviceOnboardingViewModel.OnboardingViewState.Error
        is Success -> DeviceOnboardingViewModel.OnboardingViewState.Loaded(navigationState)
    }
}
