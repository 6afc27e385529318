/*
 * Builds the contact-us screen state in Compose from a flow of user events, a selection
 * repository, account data and app config. Three `LaunchedEffect` collectors read the same events
 * flow. One turns taps into a pending navigation target, one re-runs the selection fetch on retry,
 * and one sends analytics events. A remembered Boolean error flag is written by
 * `fetchAndCatchError` and read to choose Error, Loading or Loaded content. A navigation target
 * stays set until a `NavigationHandled` event clears it.
 */
package contactus.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import account.AccountRepository
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.logging.reportError
import app.selection2.WizardSelectionRepository
import appconfig.AppConfigFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import contactus.viewmodel.ContactUsViewModel.ContactUsContent
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState
import contactus.viewmodel.ContactUsViewModel.ContactUsViewState

/**
 * Public entry point that only delegates to `viewState` with the same arguments.
 */
@Composable
fun rememberViewState(
    events: Flow<ContactUsEvent>,
    accountRepository: AccountRepository,
    repository: WizardSelectionRepository,
    analytics: AnalyticsProvider,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger,
): ContactUsViewState = viewState(events, accountRepository, repository, analytics, appConfigFetcher, logger)

/**
 * Combines navigation, event handling, content and analytics into the screen's [ContactUsViewState].
 */
@Composable
private fun viewState(
    events: Flow<ContactUsEvent>,
    accountRepository: AccountRepository,
    selectionRepository: WizardSelectionRepository,
    analytics: AnalyticsProvider,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger,
): ContactUsViewState {
    // Remembered so the flag survives recomposition; the retry collector and the initial fetch
    // both write this one instance.
    val errorState = remember { mutableStateOf(false) }

    val navigationState = produceNavigationState(events, accountRepository, appConfigFetcher)

    handleAction(events, errorState, selectionRepository, logger)

    val state = produceViewState(
        errorState = errorState,
        navigationState = navigationState,
        selectionRepository = selectionRepository,
        logger = logger
    )

    trackAnalytics(events, state.navigationState, analytics)

    return state
}

@Composable
private fun handleAction(
    events: Flow<ContactUsEvent>,
    mutableErrorState: MutableState<Boolean>,
    selectionRepository: WizardSelectionRepository,
    logger: AppLogger,
) {
    // Keyed on the flow instance, so passing a new flow cancels this collector and starts a fresh
    // one; leaving composition cancels it.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                // The fetch runs inside `collect`, so later events reach this collector only after
                // the fetch returns or fails.
                ContactUsEvent.RetryTapped ->
                    fetchAndCatchError(selectionRepository, mutableErrorState, logger)
                else -> Unit
            }
        }
    }
}

/**
 * Observes the selection, fetches it once and maps selection and error state to the content.
 */
@Composable
private fun produceViewState(
    errorState: MutableState<Boolean>,
    navigationState: ContactUsNavigationState?,
    selectionRepository: WizardSelectionRepository,
    logger: AppLogger,
): ContactUsViewState {
    // Remembered per repository so recomposition does not create a new flow; the initial `null`
    // means Loading until the first emission.
    val selection by remember(selectionRepository) {
        selectionRepository.observeSelection()
    }.collectAsState(initial = null)

    // Runs once per repository instance. The fetched data is expected to arrive through
    // `observeSelection`, since the fetch result itself is not used here.
    LaunchedEffect(selectionRepository) {
        fetchAndCatchError(selectionRepository, errorState, logger)
    }

    val error by errorState

    // The error flag takes priority over data: if a selection is loaded and a retry then fails,
    // content becomes Error. With no error and a `null` selection, content is Loading. The `!!` is
    // needed because a delegated property cannot be smart-cast.
    return remember(selection, error, navigationState) {
        when {
            error -> ContactUsViewState(ContactUsContent.Error, navigationState)
            selection == null -> ContactUsViewState(ContactUsContent.Loading, navigationState)
            else -> ContactUsViewState(
                content = ContactUsContent.Loaded(selection!!),
                navigationState = navigationState
            )
        }
    }
}

@Composable
private fun trackAnalytics(
    events: Flow<ContactUsEvent>,
    navigationState: ContactUsNavigationState?,
    analytics: AnalyticsProvider,
) {
    // The tag is optional; when it is `null`, `sendEvent` receives a `null` map rather than an
    // empty one.
    LaunchedEffect(events, analytics) {
        events.collect { event ->
            when (event) {
                is ContactUsEvent.PhoneNumberTapped ->
                    analytics.sendEvent(AnalyticsEvent.CallSupport, buildTagMap(event.tag))
                is ContactUsEvent.EmergencyNumberTapped ->
                    analytics.sendEvent(AnalyticsEvent.CallEmergency, buildTagMap(event.tag))
                is ContactUsEvent.GuideTapped ->
                    analytics.sendEvent(AnalyticsEvent.WebEmergencyGuide, buildTagMap(event.tag))
                is ContactUsEvent.LinkTapped ->
                    analytics.sendEvent(AnalyticsEvent.BSLSupport, buildTagMap(event.tag))
                is ContactUsEvent.EmailTapped ->
                    analytics.sendEvent(AnalyticsEvent.EmailSupport, buildTagMap(event.tag))
                else -> Unit
            }
        }
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<ContactUsEvent>,
    accountRepository: AccountRepository,
    appConfigFetcher: AppConfigFetcher,
): ContactUsNavigationState? {
    // `null` means no navigation is pending.
    val mutableNavigationState = remember { mutableStateOf<ContactUsNavigationState?>(null) }

    LaunchedEffect(events, mutableNavigationState) {
        events.collect { event ->
            when (event) {
                is ContactUsEvent.PhoneNumberTapped -> {
                    mutableNavigationState.value = ContactUsNavigationState.OpenPhoneSupport(event.phoneNumber)
                }
                is ContactUsEvent.EmergencyNumberTapped -> {
                    mutableNavigationState.value = ContactUsNavigationState.OpenPhoneSupport(event.phoneNumber)
                }
                is ContactUsEvent.GuideTapped -> {
                    mutableNavigationState.value = ContactUsNavigationState.OpenExternalLink(event.url)
                }
                is ContactUsEvent.LinkTapped -> {
                    mutableNavigationState.value = ContactUsNavigationState.OpenExternalLink(event.url)
                }
                is ContactUsEvent.EmailTapped -> {
                    // Reads only the first emitted account. If there is none, or the flow
                    // completes empty, no navigation target is set.
                    val account = accountRepository.observeCurrentAccount().firstOrNull()

                    if (account != null) {
                        mutableNavigationState.value = ContactUsNavigationState.OpenEmailSupport(
                            event.email(
                                account,
                                appConfigFetcher.appName,
                                appConfigFetcher.appVersion,
                                appConfigFetcher.deviceModel,
                            )
                        )
                    }
                }
                // The UI must send this event after acting on a target; otherwise the same target
                // stays in the returned state.
                ContactUsEvent.NavigationHandled -> {
                    mutableNavigationState.value = null
                }
                else -> Unit
            }
        }
    }

    // Reading `.value` during composition subscribes this composable, so each new target or reset
    // triggers recomposition.
    return mutableNavigationState.value
}

/**
 * For example, the tag "help" gives {"tag" to "help"}, and `null` gives `null`.
 */
private fun buildTagMap(tag: String?): Map<String, String>? = tag?.let { mapOf("tag" to it) }

/**
 * Fetches the selection; on failure logs the error and sets [mutableErrorState] to true.
 */
private suspend fun fetchAndCatchError(
    selectionRepository: WizardSelectionRepository,
    mutableErrorState: MutableState<Boolean>,
    logger: AppLogger,
) {
    // A successful fetch resets the flag to false, so a retry after a failure moves the content
    // out of Error.
    try {
        selectionRepository.fetchSelection()
        mutableErrorState.value = false
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        logger.reportError(error)
        mutableErrorState.value = true
    }
}
