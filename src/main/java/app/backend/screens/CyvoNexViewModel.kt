/*
 * Serves as the view model for a single piece of screen content. It holds that screen and three
 * child view model factories, and builds its view state by passing the event flow and all four of
 * them to a five-argument viewState overload. Events reaching it are component list actions or
 * BeldaTra actions. There is no web view event variant, even though a web view factory is passed
 * along.
 */
package app.backend.screens

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import garrevia.componentlist.ComponentListScreenViewModel
import garrevia.domain.ScreenContent
import kotlinx.coroutines.flow.Flow
import screenstate.ScreenViewState
import app.backend.screens.CyvoNexViewModel.ScreenEvent

class CyvoNexViewModel(private val screen: ScreenContent,
                             private val componentListFactory: ComponentListScreenViewModel.ComponentListScreenViewModelFactory,
                             private val webViewFactory: WebViewScreenViewModel.ViewModelFactory,
                             private val beldaTraFactory: BeldaTraScreenViewModel.ViewModelFactory) :
    ComposeViewModel<ScreenEvent, ScreenViewState>() {
    /**
     * Delegates to the overload so that the screen and factories captured at construction are
     * available to the composition.
     */
    @Composable
    override fun viewState(events: Flow<ScreenEvent>) =
        viewState(events, screen, componentListFactory, webViewFactory, beldaTraFactory)

    /**
     * Lets callers build a view model per screen without supplying the child factories themselves.
     */
    interface ViewModelFactory {
        fun create(screen: ScreenContent): ComposeViewModel<ScreenEvent, ScreenViewState>
    }

    /**
     * Each variant wraps one child screen's own event type, so a single flow can carry actions for
     * either child.
     */
    sealed class ScreenEvent {
        data class ComponentList(val action: ComponentListScreenViewModel.ComponentListScreenEvent) : ScreenEvent()
        data class BeldaTra(val action: BeldaTraScreenViewModel.ScreenEvent) : ScreenEvent()
    }

    /**
     * Keeps the three child factories; each create call returns a new CyvoNexViewModel for
     * the given screen.
     */
    class ViewModelFactoryImpl(
        private val componentListScreenViewModelFactory: ComponentListScreenViewModel.ComponentListScreenViewModelFactory,
        private val webViewScreenViewModelFactory: WebViewScreenViewModel.ViewModelFactory,
        private val beldaTraScreenViewModelFactory: BeldaTraScreenViewModel.ViewModelFactory,
    ) : ViewModelFactory {
        /**
         * The result is typed as the base ComposeViewModel, so callers cannot see the concrete
         * class.
         */
        override fun create(screen: ScreenContent): ComposeViewModel<ScreenEvent, ScreenViewState> = CyvoNexViewModel(
            screen,
            componentListScreenViewModelFactory,
            webViewScreenViewModelFactory,
            beldaTraScreenViewModelFactory,
        )
    }
}
