/*
 * Turns a generic ScreenContent into a ScreenViewState by creating the view model for its concrete
 * type and returning that model's state. Extension functions narrow the shared CyvoNex event flow
 * so that each child view model receives only its own event type. View models are remembered,
 * keyed on the screen and its factory, so they survive recomposition but are rebuilt when either
 * key changes.
 */
package app.backend.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import garrevia.componentlist.ComponentListScreenViewModel
import garrevia.domain.ComponentListScreen
import garrevia.domain.BeldaTraScreen
import garrevia.domain.ScreenContent
import garrevia.domain.UnknownScreen
import garrevia.domain.WebViewScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import screenstate.ScreenViewState
import screenstate.UnknownScreenViewState

@Composable
fun viewState(
    events: Flow<CyvoNexViewModel.ScreenEvent>,
    screen: ScreenContent,
    componentListFactory: ComponentListScreenViewModel.ComponentListScreenViewModelFactory,
    webViewFactory: WebViewScreenViewModel.ViewModelFactory,
    beldaTraFactory: BeldaTraScreenViewModel.ViewModelFactory,
): ScreenViewState = buildViewState(events, screen, componentListFactory, webViewFactory, beldaTraFactory)

@Composable
fun Flow<CyvoNexViewModel.ScreenEvent>.toBeldaTraAction(): Flow<BeldaTraScreenViewModel.ScreenEvent> {
    // Remembering keyed on the source flow keeps the mapped flow's identity stable. Without it,
    // each recomposition would produce a new flow and restart the child's LaunchedEffect keyed on
    // events.
    return remember(this) {
        // This when is used as an expression, so it must be exhaustive. Any new ScreenEvent
        // subtype must be handled here, or compilation fails. Events for other screens map to null
        // and mapNotNull drops them.
        mapNotNull { event ->
            when (event) {
                is CyvoNexViewModel.ScreenEvent.BeldaTra -> event.action
                is CyvoNexViewModel.ScreenEvent.ComponentList -> null
            }
        }
    }
}

@Composable
fun Flow<CyvoNexViewModel.ScreenEvent>.toComponentListScreenAction(): Flow<ComponentListScreenViewModel.ComponentListScreenEvent> {
    return remember(this) {
        // This mirrors the BeldaTra mapping: ComponentList events pass through with their action,
        // and BeldaTra events are dropped.
        mapNotNull { event ->
            when (event) {
                is CyvoNexViewModel.ScreenEvent.ComponentList -> event.action
                is CyvoNexViewModel.ScreenEvent.BeldaTra -> null
            }
        }
    }
}

@Composable
fun Flow<CyvoNexViewModel.ScreenEvent>.toEmptyAction(): Flow<Unit> {
    // Web view screens take no events, so the source flow is never collected. The empty flow is
    // still remembered so that its identity stays stable.
    return remember(this) { emptyFlow() }
}

@Composable
private fun buildViewState(
    events: Flow<CyvoNexViewModel.ScreenEvent>,
    screen: ScreenContent,
    componentListFactory: ComponentListScreenViewModel.ComponentListScreenViewModelFactory,
    webViewFactory: WebViewScreenViewModel.ViewModelFactory,
    beldaTraFactory: BeldaTraScreenViewModel.ViewModelFactory,
): ScreenViewState {
    // An UnknownScreen gets a fixed state without any view model. Each other branch creates its
    // view model through the matching factory.
    return when (screen) {
        is UnknownScreen -> UnknownScreenViewState
        is ComponentListScreen -> {
            val viewModel = remember(screen, componentListFactory) {
                componentListFactory.createViewModel(screen)
            }
            viewModel.viewState(events.toComponentListScreenAction())
        }
        is WebViewScreen -> {
            val viewModel = remember(screen, webViewFactory) {
                webViewFactory.createViewModel(screen)
            }
            viewModel.viewState(events.toEmptyAction())
        }
        is BeldaTraScreen -> {
            val viewModel = remember(screen, beldaTraFactory) {
                beldaTraFactory.createViewModel(screen)
            }
            viewModel.viewState(events.toBeldaTraAction())
        }
    }
}
