/*
 * Defines a Compose view model for one backend-described screen, identified by screenId and
 * params. viewState passes the incoming Event flow and every constructor dependency to
 * getViewState, which produces the ViewState. Events cover button clicks, nested screen events,
 * rendering errors, error dismissal, reload and finished navigation. Loaded carries the rendered
 * screen, flags for a running action and a visible error, and an optional navigation State.
 * DefaultFactory holds the shared dependencies, so create needs only the per-screen id and params.
 */
package app.cyvonex

import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import nn.AuthenticationRepository
import garrevia.domain.BackendAction
import garrevia.domain.CyvoNexParam
import garrevia.domain.IdentifiedScreen
import analytics.gateway.AnalyticsGateway
import com.eygraber.uri.Uri
import app.energy3.InternalLink
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import screenstate.ScreenViewState
import screenstate.ScreenViewStateException
import app.backend.screens.CyvoNexViewModel.ScreenEvent
import app.backend.screens.CyvoNexViewModel.ViewModelFactory
import kotlinx.coroutines.flow.Flow

class CyvoNexViewModel(
    private val cyvoNexRepository: AnalyticsGateway,
    private val authenticationRepository: AuthenticationRepository,
    private val screenId: IdentifiedScreen,
    private val params: List<CyvoNexParam>,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
    private val cyvoNexScreenViewModelFactory: ViewModelFactory,
) : ComposeViewModel<CyvoNexViewModel.Event, CyvoNexViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<Event>) = getViewState(
        events = events,
        screenId = screenId,
        params = params,
        cyvoNexRepository = cyvoNexRepository,
        analyticsProvider = analyticsProvider,
        logger = logger,
        screenViewModelFactory = cyvoNexScreenViewModelFactory,
        authenticationRepository = authenticationRepository
    )

    /**
     * Inputs that reach getViewState through the events flow passed to viewState.
     */
    sealed class Event {
        data class ButtonClicked(val buttonId: String, val buttonAction: BackendAction) : Event()
        data class CyvoNex(val action: ScreenEvent) : Event()
        data class ErrorRendering(val throwable: ScreenViewStateException) : Event()
        data object ErrorDismissed : Event()
        data object Reload : Event()
        data object NavigationFinished : Event()

        sealed class ContinuationEvent : Event() {

            /**
             * Nullable: ContinuationCaptured defaults both this and continuationUri to null, so
             * either may be absent.
             */
            abstract val webViewAction: BackendAction?

            data class ContinuationCaptured(
                val continuationUri: Uri? = null,
                override val webViewAction: BackendAction? = null,
            ) : ContinuationEvent()
        }
    }

    sealed class ViewState {

        data object Loading : ViewState()

        /**
         * navigationState is nullable, so a Loaded state can carry no navigation target at all.
         */
        data class Loaded(
            val screen: ScreenViewState,
            val isExecutingAction: Boolean,
            val displayErrorMessage: Boolean,
            val navigationState: State?,
        ) : ViewState()

        data object Error : ViewState()
    }

    sealed class State {
        data class NavigateToDeeplink(val deeplink: String) : State()
        data class NavigateToCyvoNex(val screenId: String, val params: List<CyvoNexParam>, val allowBack: Boolean) : State()
        data class OpenLink(val cyvoNexLink: LinkTarget) : State()
        data object CloseFlow : State()
    }

    /**
     * Both subclasses pass their own link up as link, so callers can read link without checking
     * whether a title is present.
     */
    sealed class LinkTarget(val link: InternalLink) {
        data class Titled(val title: String, val internalLink: InternalLink) : LinkTarget(internalLink)
        data class NoTitle(val externalLink: InternalLink) : LinkTarget(externalLink)
    }

    /**
     * create builds a view model for one screen, and the implementation supplies every other
     * dependency.
     */
    interface Factory : ComposeViewModelFactory<Event, ViewState> {
        fun create(
            screenId: IdentifiedScreen,
            params: List<CyvoNexParam>
        ): ComposeViewModel<Event, ViewState>
    }

    class DefaultFactory(
        private val cyvoNexRepository: AnalyticsGateway,
        private val authenticationRepository: AuthenticationRepository,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
        private val cyvoNexScreenViewModelFactory: ViewModelFactory,
    ) : Factory {
        /**
         * The arguments are positional, so their order must match the constructor: repository,
         * authentication, screenId, params, analytics, logger, screen factory.
         */
        override fun create(screenId: IdentifiedScreen, params: List<CyvoNexParam>): ComposeViewModel<Event, ViewState> =
            CyvoNexViewModel(
                cyvoNexRepository,
                authenticationRepository,
                screenId,
                params,
                analyticsProvider,
                logger,
                cyvoNexScreenViewModelFactory
            )
    }
}
