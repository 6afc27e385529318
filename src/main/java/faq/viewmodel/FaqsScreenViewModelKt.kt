/*
 * Builds the FAQ screen's view state inside Compose from a flow of UI events, the user and FAQ
 * repositories, a feature flag and a service status. viewState gathers several State holders and
 * combines their current values into one FaqViewState on each recomposition. These are the given
 * name, the FAQ load state, the contact-us flag and the pending navigation. The same events flow
 * is collected separately by three effects: FAQ retries, navigation and analytics. Navigation
 * stays set until the UI sends NavigationHandled.
 */
package faq.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import featureflag.ContactUsEnabledFlag
import flags.FeatureFlagManager
import flagstate.collectAsState
import help.faq.FaqEvent
import help.faq.FaqViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import link.WebUri
import repository.FaqsRepository
import status.ServiceStatus
import user.UserRepository

/**
 * Forwards every argument unchanged to the private viewState.
 */
@Composable
internal fun createViewState(
    events: Flow<FaqEvent>,
    userRepository: UserRepository,
    faqsRepository: FaqsRepository,
    serviceStatus: ServiceStatus,
    featureFlagManager: FeatureFlagManager,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): FaqViewState = viewState(
    events = events,
    userRepository = userRepository,
    faqsRepository = faqsRepository,
    serviceStatus = serviceStatus,
    featureFlagManager = featureFlagManager,
    analytics = analytics,
    logger = logger,
)

@Composable
private fun viewState(
    events: Flow<FaqEvent>,
    userRepository: UserRepository,
    faqsRepository: FaqsRepository,
    serviceStatus: ServiceStatus,
    featureFlagManager: FeatureFlagManager,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): FaqViewState {
    val givenName = produceGivenNameState(userRepository)
    val faqs = produceFaqsContentState(
        events = events,
        faqsRepository = faqsRepository,
        logger = logger,
    )

    val isContactUsAvailable = featureFlagManager.collectAsState(ContactUsEnabledFlag)
    val navigationState = produceNavigationState(events)

    // Called only for its effects, which live as long as this composition.
    trackAnalytics(events = events, analytics = analytics)

    return FaqViewState(
        faqsContent = faqs.value,
        serviceStatus = serviceStatus(),
        isContactUsAvailable = isContactUsAvailable.value,
        navigation = navigationState.value,
        givenName = givenName.value,
    )
}

@Composable
private fun produceGivenNameState(userRepository: UserRepository): State<String?> {
    // The mapped flow is remembered per repository so that collectAsState keeps the same
    // subscription across recompositions. The value is null until the first emission and also null
    // when the user is null.
    val user = remember(userRepository) { userRepository.user.map { it?.givenName } }.collectAsState(null)
    return remember(user) { derivedStateOf { user.value } }
}

@Composable
private fun produceFaqsContentState(
    events: Flow<FaqEvent>,
    faqsRepository: FaqsRepository,
    logger: AppLogger,
): State<FaqViewState.FaqContent> {
    // Remembered without keys, so the load state survives recomposition and both effects below
    // write to the same holder.
    val state = remember {
        mutableStateOf<FaqsLoadState>(FaqsLoadState.Loading)
    }
    // Performs the first load; it restarts only if the repository or the state holder changes.
    LaunchedEffect(faqsRepository, state) {
        loadFAQContentIntoState(faqsRepository, state, logger)
    }
    // Reload the FAQs each time a retry is requested
    LaunchedEffect(events, faqsRepository, state) {
        events
            .filterIsInstance<FaqEvent.RetryTapped>()
            .collect {
                loadFAQContentIntoState(faqsRepository, state, logger)
            }
    }
    return remember {
        derivedStateOf { faqsContentFrom(state) }
    }
}

private suspend fun loadFAQContentIntoState(
    faqsRepository: FaqsRepository,
    state: MutableState<FaqsLoadState>,
    logger: AppLogger,
) {
    // Setting Loading first means a retry after a failure shows loading again before the new
    // result arrives.
    state.value = FaqsLoadState.Loading
    state.value = try {
        FaqsLoadState.Loaded(faqsRepository.getFaqs())
    } catch (e: DomainException) {
        logger.reportError(e)
        FaqsLoadState.Failed(e)
    }
}

/**
 * Translates the internal load state into view content. The failure cause is dropped here, so
 * ErrorContent carries no detail.
 */
private fun faqsContentFrom(state: MutableState<FaqsLoadState>): FaqViewState.FaqContent =
    when (val faqsLoadState = state.value) {
        FaqsLoadState.Loading -> FaqViewState.FaqContent.LoadingContent
        is FaqsLoadState.Failed -> FaqViewState.FaqContent.ErrorContent
        is FaqsLoadState.Loaded ->
            FaqViewState.FaqContent.LoadedContent(
                configuration = faqsLoadState.faqs.configuration,
                categories = faqsLoadState.faqs.categories,
            )
    }

@Composable
private fun produceNavigationState(events: Flow<FaqEvent>): MutableState<FaqViewState.FaqNavigation?> {
    // Null means there is no pending navigation for the UI to act on.
    val state = remember {
        mutableStateOf<FaqViewState.FaqNavigation?>(null)
    }
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                // FaqTapped and BrowseAllFaqsTapped both open their URL as an external link; they
                // differ only in the analytics event they send.
                FaqEvent.ContactUsTapped -> state.value = FaqViewState.FaqNavigation.ContactUsNavigation
                is FaqEvent.FaqTapped -> state.value = FaqViewState.FaqNavigation.OpenLinkNavigation(
                    FaqViewState.FaqLinkTarget.ExternalLink(link = WebUri.parse(event.url)),
                )
                is FaqEvent.BrowseAllFaqsTapped -> state.value = FaqViewState.FaqNavigation.OpenLinkNavigation(
                    FaqViewState.FaqLinkTarget.ExternalLink(link = WebUri.parse(event.url)),
                )
                // The UI must send this after it navigates. Otherwise the last target stays in the
                // state, and a new tap only replaces it.
                FaqEvent.NavigationHandled -> state.value = null
                else -> Unit
            }
        }
    }
    return state
}

@Composable
private fun trackAnalytics(events: Flow<FaqEvent>, analytics: AnalyticsProvider) {
    // Screen tracking is keyed on this lifecycle, so a different owner restarts the tracking loop.
    val lifecycleOwner = currentPlatformLifecycle()
    // Track the screen view each time the lifecycle becomes active again
    LaunchedEffect(lifecycleOwner, analytics) {
        lifecycleOwner.repeat {
            analytics.trackScreen(AnalyticsScreen.Support)
        }
    }
    LaunchedEffect(events, analytics) {
        events.collect { event ->
            when (event) {
                // The contact-us tap is tracked without parameters, while the two link taps pass
                // their URL under the "url" key through sendEvent.
                FaqEvent.ContactUsTapped -> analytics.trackEvent(AnalyticsEvent.ContactUs)
                is FaqEvent.FaqTapped -> analytics.sendEvent(
                    event = AnalyticsEvent.FAQSupport,
                    params = mapOf("url" to event.url),
                )
                is FaqEvent.BrowseAllFaqsTapped -> analytics.sendEvent(
                    event = AnalyticsEvent.FAQSupportBrowseAll,
                    params = mapOf("url" to event.url),
                )
                else -> Unit
            }
        }
    }
}
