/*
 * Drives a backend-described screen as composable state rather than through a ViewModel. One
 * effect loads the screen and reloads it when loadRequest changes, another collects UI events and
 * launches the buttons' actions, and a third reports error alerts. screenState and
 * navigationStatus, both remembered, are the state these effects share, and the returned ViewState
 * is mapped from them on each recomposition. runAction turns a BackendAction into a
 * NavigationStatus, asking the backend first for event-style actions.
 */
package app.cyvonex

import analytics.gateway.AnalyticsGateway
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.backend.screens.CyvoNexViewModel.ScreenEvent
import app.backend.screens.CyvoNexViewModel.ViewModelFactory
import app.energy3.AuthenticatedInternalLink
import app.logging.AppLogger
import garrevia.domain.BackendAction
import garrevia.domain.CyvoNexParam
import garrevia.domain.IdentifiedScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import nn.AuthenticationRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the screen through the repository, renders it with the screen view model that the factory
 * makes for it, and runs the actions its buttons carry. A backend event is sent to the server and
 * the action it answers with is run in turn; while that runs isExecutingAction is true, and a
 * failure shows the error message until ErrorDismissed.
 */
@Suppress("LongParameterList")
@Composable
internal fun getViewState(
    events: Flow<CyvoNexViewModel.Event>,
    screenId: IdentifiedScreen,
    params: List<CyvoNexParam>,
    cyvoNexRepository: AnalyticsGateway,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
    screenViewModelFactory: ViewModelFactory,
    authenticationRepository: AuthenticationRepository,
): CyvoNexViewModel.ViewState {
    // screenState and navigationStatus are independent, so a loaded screen keeps showing while an
    // action is Loading or has failed with Error.
    var screenState by remember { mutableStateOf<ScreenState>(ScreenState.Loading) }
    var navigationStatus by remember { mutableStateOf<NavigationStatus>(NavigationStatus.None) }
    // This is only a key for the load effect; Reload increments it to restart that effect.
    var loadRequest by remember { mutableIntStateOf(0) }
    // While subscribers exist, up to 16 screen events can queue before emit suspends the event
    // collector. With no subscriber, emitted events are dropped.
    val screenEvents = remember { MutableSharedFlow<ScreenEvent>(extraBufferCapacity = SCREEN_EVENT_BUFFER) }
    val screenParams = mapOf(SCREEN_ID_PARAM to screenId.id)

    // Runs again on every Reload: the screen is fetched anew and shown from Loading.
    LaunchedEffect(screenId, params, loadRequest) {
        // Resetting first makes a reload replace the old screen or error with the loading state
        // until the fetch ends.
        screenState = ScreenState.Loading
        screenState = try {
            ScreenState.Loaded(cyvoNexRepository.trackScreen(screenId, params))
        } catch (exception: CancellationException) {
            // Cancellation must escape here. Otherwise a cancelled load, from a new key or from
            // leaving composition, would be logged and shown as Error.
            throw exception
        } catch (exception: Exception) {
            logger.logError(exception)
            ScreenState.Error
        }
        // The view event is therefore tracked once per successful load, including after each
        // Reload.
        if (screenState is ScreenState.Loaded) {
            analyticsProvider.trackEvent(AnalyticsEvent.CyvoNexView, screenParams)
        }
    }

    // Event-style actions recurse: the backend's reply action goes through the same when. For
    // example, a BackendEvent answered by Close ends as Navigate(CloseFlow). A failing backend
    // call throws out to execute, which turns it into Error.
    suspend fun runAction(action: BackendAction): NavigationStatus = when (action) {
        BackendAction.Close, BackendAction.Dismiss -> NavigationStatus.Navigate(CyvoNexViewModel.State.CloseFlow)
        is BackendAction.CyvoNex -> NavigationStatus.Navigate(
            CyvoNexViewModel.State.NavigateToCyvoNex(action.screenId.id, action.params, action.allowBack),
        )
        is BackendAction.OpenDeeplink -> NavigationStatus.Navigate(CyvoNexViewModel.State.NavigateToDeeplink(action.link))
        is BackendAction.OpenLink -> NavigationStatus.Navigate(
            CyvoNexViewModel.State.OpenLink(CyvoNexViewModel.LinkTarget.NoTitle(action.link)),
        )
        // The page is opened signed in, so it needs the user's token; without one it cannot open.
        is BackendAction.OpenAuthenticatedLink -> authenticationRepository.userToken?.let { userToken ->
            NavigationStatus.Navigate(
                CyvoNexViewModel.State.OpenLink(
                    CyvoNexViewModel.LinkTarget.Titled(
                        action.title,
                        AuthenticatedInternalLink(
                            url = action.url,
                            domain = action.domain,
                            path = action.path,
                            token = userToken.token,
                            refreshToken = userToken.refreshToken?.token,
                        ),
                    ),
                ),
            )
        } ?: NavigationStatus.Error
        is BackendAction.BackendEvent -> runAction(cyvoNexRepository.trackEvent(action.eventId, action.params).action)
        is BackendAction.WebRedirect.Capture -> runAction(cyvoNexRepository.trackEvent(action.eventId, action.params).action)
    }

    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is CyvoNexViewModel.Event.ButtonClicked -> {
                    analyticsProvider.trackEvent(
                        AnalyticsEvent.CyvoNexButtonClicked,
                        screenParams + (BUTTON_ID_PARAM to event.buttonId),
                    )
                    // The status is set before launching, so isExecutingAction is true on the next
                    // frame. The action runs in a child coroutine so the collector can keep
                    // handling other events, such as ErrorDismissed, meanwhile.
                    navigationStatus = NavigationStatus.Loading
                    launch { navigationStatus = execute(logger) { runAction(event.buttonAction) } }
                }

                is CyvoNexViewModel.Event.ContinuationEvent.ContinuationCaptured -> event.webViewAction?.let { action ->
                    navigationStatus = NavigationStatus.Loading
                    launch { navigationStatus = execute(logger) { runAction(action) } }
                }

                is CyvoNexViewModel.Event.CyvoNex -> screenEvents.emit(event.action)

                is CyvoNexViewModel.Event.ErrorRendering -> {
                    logger.logError(event.throwable)
                    // A rendering failure replaces the whole screen with the error state; only
                    // Reload loads it again.
                    screenState = ScreenState.Error
                }

                CyvoNexViewModel.Event.ErrorDismissed -> {
                    analyticsProvider.trackEvent(AnalyticsEvent.CyvoNexErrorAlertDismissed, screenParams)
                    // Going back to None also lets the alert-shown analytics fire again on the
                    // next failure, because that effect is keyed on the status.
                    navigationStatus = NavigationStatus.None
                }

                CyvoNexViewModel.Event.Reload -> {
                    analyticsProvider.trackEvent(AnalyticsEvent.CyvoNexReloadClicked, screenParams)
                    loadRequest++
                }

                // Clears the Navigate state, so navigationState is null on later recompositions
                // and the same navigation is not handed out twice.
                CyvoNexViewModel.Event.NavigationFinished -> navigationStatus = NavigationStatus.None
            }
        }
    }

    LaunchedEffect(navigationStatus) {
        // Runs each time the status becomes Error, so each shown alert is tracked once.
        if (navigationStatus == NavigationStatus.Error) {
            analyticsProvider.trackEvent(AnalyticsEvent.CyvoNexErrorAlertShown, screenParams)
        }
    }

    return when (val state = screenState) {
        ScreenState.Loading -> CyvoNexViewModel.ViewState.Loading
        ScreenState.Error -> CyvoNexViewModel.ViewState.Error
        is ScreenState.Loaded -> {
            // The screen view model is kept per loaded screen and factory. Recompositions reuse
            // one instance, and a newly loaded screen gets a fresh one.
            val screenViewModel = remember(state.screen, screenViewModelFactory) {
                screenViewModelFactory.create(state.screen)
            }
            val status = navigationStatus
            // All three fields come from one navigationStatus, so at most one of them is set at
            // any time.
            CyvoNexViewModel.ViewState.Loaded(
                screen = screenViewModel.viewState(screenEvents),
                isExecutingAction = status == NavigationStatus.Loading,
                displayErrorMessage = status == NavigationStatus.Error,
                navigationState = (status as? NavigationStatus.Navigate)?.state,
            )
        }
    }
}

/** Runs a button's action; a failure is logged and becomes the Error status. */
private suspend fun execute(logger: AppLogger, action: suspend () -> NavigationStatus): NavigationStatus =
    try {
        action()
    } catch (exception: CancellationException) {
        // Rethrown so that cancelling the launched action does not show the error alert.
        throw exception
    } catch (exception: Exception) {
        logger.logError(exception)
        NavigationStatus.Error
    }

/**
 * Analytics parameter keys: every event carries the screen id, and button clicks add the button
 * id.
 */
private const val SCREEN_ID_PARAM = "screen_id"
private const val BUTTON_ID_PARAM = "button_id"
private const val SCREEN_EVENT_BUFFER = 16
