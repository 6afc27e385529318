/*
 * Builds the Compose view state for the resumable wizard cards from a stream of UI events and a
 * wizard repository. Each private composable keeps one piece of state in remembered mutable state,
 * and LaunchedEffect collectors on the same events flow update it. viewState combines the cards,
 * the refresh result, the removal result, the overlay and the navigation target in one
 * derivedStateOf. The overlay step reads the removal result produced just before it, and analytics
 * reads the overlay, so these calls must keep their order within the composition.
 */
package callano.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import account.model.Account
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.ApiError
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.WizardId
import app.fentania.repository2.FentaNiaResumableWizardRepository
import callano.DeviceMapper
import callano.viewmodel.DevicesResumableWizardViewModel.Event
import callano.viewmodel.DevicesResumableWizardViewModel.LoadResult
import callano.viewmodel.DevicesResumableWizardViewModel.NavigationState
import callano.viewmodel.DevicesResumableWizardViewModel.Overlay
import callano.viewmodel.DevicesResumableWizardViewModel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Builds the view state of the resumable wizard cards, including their dialogs and navigation.
 */
@Composable
internal fun viewState(
    events: Flow<Event>,
    account: Account,
    resumableWizardRepository: FentaNiaResumableWizardRepository,
    deviceMapper: DeviceMapper,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): ViewState {
    val navigationState = navigationState(events)
    val resumableWizardCards = resumableWizardCardsState(account, resumableWizardRepository, deviceMapper)
    val resumableWizardNetworkLoadResult =
        resumableWizardNetworkState(account, events, resumableWizardRepository, logger)
    val removeDeviceNetworkLoadResult = removeWizardNetworkState(events, resumableWizardRepository, logger)

    // The overlay handler needs the current card ids so the onboarding-blocked dialog can name the
    // first wizard, and a new id list restarts that handler.
    val wizardIds = resumableWizardCards.value.map { it.wizardId }
    // Passing the removal result's value means each change in the removal state recomposes here,
    // so the error-toast effect can react to a failure.
    val overlayState = overlayState(wizardIds, events, removeDeviceNetworkLoadResult.value)

    // Handle analytics tracking
    trackAnalytics(events, overlayState.value, analytics)

    // Derive view state from card list and network states for removal and fetching devices
    val viewState = remember(resumableWizardCards, navigationState, overlayState, removeDeviceNetworkLoadResult, resumableWizardNetworkLoadResult) {
        // Branch order matters: any cards win, so cached cards stay visible as Loaded while a
        // refresh is loading or after it failed. With no cards, Loading shows a placeholder, and
        // both Success and Failure hide the section; for example, an empty list with Failure gives
        // Hidden.
        derivedStateOf {
            when {
                resumableWizardCards.value.isNotEmpty() -> {
                    ViewState.Loaded(
                        resumableWizards = resumableWizardCards.value,
                        navigationState = navigationState.value,
                        overlay = overlayState.value,
                        isEnabled = removeDeviceNetworkLoadResult.value != LoadResult.Loading
                    )
                }
                resumableWizardNetworkLoadResult.value is LoadResult.Loading -> ViewState.Loading
                else -> ViewState.Hidden
            }
        }
    }
    return viewState.value
}

@Composable
private fun resumableWizardCardsState(
    account: Account,
    resumableWizardRepository: FentaNiaResumableWizardRepository,
    deviceMapper: DeviceMapper,
) =
    // Map wizards to device cards
    remember(account, resumableWizardRepository) {
        // The mapped flow is remembered per account and repository so recomposition keeps the same
        // collection; until it emits, the list is empty, which gives Loading or Hidden above.
        resumableWizardRepository.observeResumableWizards(account).map {
            deviceMapper.toDevices(it)
        }
    }.collectAsState(initial = emptyList())

@Composable
private fun resumableWizardNetworkState(
    account: Account,
    events: Flow<Event>,
    resumableWizardRepository: FentaNiaResumableWizardRepository,
    logger: AppLogger,
): State<LoadResult> {
    // Initialize network load result state
    val resumableWizardNetworkLoadResult = remember(account) { mutableStateOf<LoadResult>(LoadResult.Loading) }

    // Each refresh sets Loading first, so a Refresh event after a failure shows loading again;
    // only DomainException is caught and turned into Failure.
    suspend fun fetchResumableWizards() {
        resumableWizardNetworkLoadResult.value = LoadResult.Loading
        try {
            resumableWizardRepository.refreshWizards(account)
            resumableWizardNetworkLoadResult.value = LoadResult.Success
        } catch (e: DomainException) {
            resumableWizardNetworkLoadResult.value = LoadResult.Failure(e)
            logger.reportError(e)
        }
    }

    // The state holder is remembered per account and is also a key here, so switching account
    // creates fresh Loading state and runs the initial fetch again.
    LaunchedEffect(account, resumableWizardRepository, logger, resumableWizardNetworkLoadResult) {
        fetchResumableWizards()
    }
    // Listen for refresh events to fetch the wizards again
    LaunchedEffect(events, account, resumableWizardRepository, logger, resumableWizardNetworkLoadResult) {
        // collect suspends while a fetch runs, so Refresh events that arrive mid-fetch are handled
        // one after another rather than in parallel.
        events.filterIsInstance<Event.Refresh>().collect {
            fetchResumableWizards()
        }
    }
    return resumableWizardNetworkLoadResult
}

@Composable
private fun removeWizardNetworkState(
    events: Flow<Event>,
    resumableWizardRepository: FentaNiaResumableWizardRepository,
    logger: AppLogger,
): State<LoadResult?> {
    // null means no removal has been attempted yet, which keeps the cards enabled and shows no
    // toast.
    val removeDeviceNetworkLoadResult = remember { mutableStateOf<LoadResult?>(null) }
    LaunchedEffect(events, resumableWizardRepository, logger) {
        // Each confirmed removal moves the state through Loading to Success or Failure; a Failure
        // is what triggers the error toast in overlayState.
        events.filterIsInstance<Event.RemoveWizardConfirmed>().collect { event ->
            removeDeviceNetworkLoadResult.value = LoadResult.Loading
            try {
                resumableWizardRepository.removeResumableWizard(event.wizardId)
                removeDeviceNetworkLoadResult.value = LoadResult.Success
            } catch (e: DomainException) {
                removeDeviceNetworkLoadResult.value = LoadResult.Failure(e)
                logger.reportError(e)
            }
        }
    }
    return removeDeviceNetworkLoadResult
}

@Composable
private fun overlayState(
    wizardIds: List<WizardId>,
    events: Flow<Event>,
    removeDeviceNetworkLoadResult: LoadResult?,
): State<Overlay?> {
    // Two effects write this overlay, the event collector and the removal-failure effect, so
    // whichever writes last decides what is shown. The failure effect is keyed on a Boolean, so it
    // reruns only when the state enters or leaves Failure; since every removal sets Loading first,
    // each new failure flips the key back to true.
    val overlayState = remember { mutableStateOf<Overlay?>(null) }
    // Keyed on wizardIds so clicks use the latest list; a key change cancels this collector and
    // starts collecting anew.
    LaunchedEffect(events, wizardIds) {
        events.collect { event ->
            when (event) {
                // Completing setup, confirming or dismissing closes whatever overlay is open,
                // including an error toast.
                Event.OnboardingBlockedDialogDismissed,
                Event.RemoveWizardDismissed,
                is Event.CompleteSetup,
                is Event.RemoveWizardConfirmed -> {
                    overlayState.value = null
                }
                is Event.RemoveDeviceClicked -> {
                    overlayState.value = Overlay.RemoveWizardConfirmationDialog(event.wizardId)
                }
                is Event.OnAddDeviceFooterButtonClicked -> {
                    // With no cards, the add-device click leaves the overlay unchanged.
                    if (wizardIds.isNotEmpty()) {
                        overlayState.value = Overlay.NewOnboardingBlockedDialog(wizardIds.first())
                    }
                }
                // ErrorShown clears only an error toast, so a dialog opened after the toast stays
                // open.
                Event.ErrorShown -> if (overlayState.value is Overlay.ErrorToast) {
                    overlayState.value = null
                }
                else -> {}
            }
        }
    }
    // Show an error toast when removing a wizard failed
    LaunchedEffect(removeDeviceNetworkLoadResult is LoadResult.Failure) {
        (removeDeviceNetworkLoadResult as? LoadResult.Failure)?.e?.let { error ->
            overlayState.value = Overlay.ErrorToast(
                isNoInternetError = error is ApiError.NoInternet,
            )
        }
    }
    return overlayState
}

@Composable
private fun navigationState(events: Flow<Event>): State<NavigationState?> {
    // A navigation target stays pending until the UI sends NavigationHandled; a second
    // CompleteSetup before that replaces the target.
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is Event.CompleteSetup -> {
                    navigationState.value = NavigationState.ResumeOnboardingWizard(event.wizardId)
                }
                Event.NavigationHandled -> {
                    navigationState.value = null
                }
                else -> { /* no-op */ }
            }
        }
    }
    return navigationState
}

@Composable
private fun trackAnalytics(
    events: Flow<Event>,
    overlay: Overlay?,
    analytics: AnalyticsProvider,
) {
    // Tracks clicks straight from events, independently of the overlay; a confirmed removal is
    // tracked whether the request later succeeds or fails.
    LaunchedEffect(events, analytics) {
        events.collect { event ->
            when (event) {
                is Event.CompleteSetup -> analytics.track(AnalyticsEvent.ResumableWizardCompleteSetupClicked)
                is Event.RemoveWizardConfirmed -> analytics.track(AnalyticsEvent.ResumableWizardRemoveConfirmed)
                else -> { /* no-op*/
                }
            }
        }
    }
    // Handle overlay changes
    LaunchedEffect(overlay, analytics) {
        // Runs again whenever the overlay value changes, so each time a dialog appears it is
        // tracked; toasts and closing are not tracked.
        when (overlay) {
            is Overlay.ErrorToast,
            null -> {
                // Do nothing
            }
            is Overlay.NewOnboardingBlockedDialog -> {
                analytics.track(AnalyticsEvent.ResumableWizardOnboardingBlockedDialogShown)
            }
            is Overlay.RemoveWizardConfirmationDialog -> {
                analytics.track(AnalyticsEvent.ResumableWizardRemovalConfirmationShown)
            }
        }
    }
}
