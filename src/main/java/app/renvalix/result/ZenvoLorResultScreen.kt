/*
 * Shows the result screen for one assisted event. It builds the event's view model through a
 * factory taken from the composition's factory store, collects its view state, and renders a
 * scaffold whose body switches between loading, success and failure content. User actions go back
 * to the view model through onAction. Navigation targets in the state go to the caller, and each
 * one is then acknowledged with NavigationHandled.
 */
package app.renvalix.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.viewModelFactory
import app.mvi.rememberViewModelFactory
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import coral.ui.BackNavigationIcon
import coral.ui.Toolbar as TopToolbar
import renvalix.ZenvoLorEventResultViewModel
import renvalix.ZenvoLorEventResultViewModel.NavigationState
import renvalix.ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent
import renvalix.ZenvoLorEventResultViewModel.ViewState

@Composable
fun ZenvoLorResultScreenContent(
    assistedEventId: Int,
    onClose: () -> Unit,
    onNavigation: (navigationState: NavigationState) -> Unit
) {
    // Keyed on assistedEventId, so a new id yields a new creation lambda; the factory itself comes
    // later from the store.
    val createViewModel = remember(assistedEventId) {
        { factory: ZenvoLorEventResultViewModel.EventResultViewModelFactory -> factory.create(assistedEventId) }
    }
    // The factory's simple class name is the key under which the view model is requested below.
    val factoryKey = ZenvoLorEventResultViewModel.EventResultViewModelFactory::class.simpleName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    // Fails with an error when no enclosing composition provides a factory store.
    val viewModelFactoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The factory registered in the composition creates the view model once.
    val architectureViewModel = remember {
        val factory = viewModelFactoryStore.getViewModelFactory(ZenvoLorEventResultViewModel.EventResultViewModelFactory::class.java)
        // The cast expects the store to return the factory registered for this class; any other
        // type throws ClassCastException.
        currentCreateViewModel.value(factory as ZenvoLorEventResultViewModel.EventResultViewModelFactory)
    }
    // Requests the view model by factoryKey from the current store owner, with a factory wrapping
    // the instance created above.
    val viewModel = androidArchitectureViewModel<ZenvoLorEventResultEvent, ViewState>(
        key = factoryKey,
        navBackStackEntry = owner,
        viewModelFactory = rememberViewModelFactory(architectureViewModel, owner)
    )
    // The flow reference is remembered once, and each new state recomposes the screen with the
    // latest value.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    // Remembered per view model, so children get the same function reference across
    // recompositions.
    val dispatch = remember(viewModel) { viewModel::onAction }

    ScreenWithScaffold(
        viewState,
        onClose,
        dispatch
    )

    // This runs in an effect keyed on navigationState, so each navigation target is delivered once
    // and NavigationHandled is dispatched right after each delivery.
    val navigationState = viewState.navigationState
    // Lets the effect below call the latest onNavigation without restarting when the caller passes
    // a new lambda.
    val currentOnNavigation = rememberUpdatedState(onNavigation)
    LaunchedEffect(navigationState) {
        // A null navigationState leaves nothing to deliver, so the effect does nothing.
        navigationState?.apply {
            currentOnNavigation.value.invoke(this)
            dispatch.invoke(ZenvoLorEventResultEvent.NavigationHandled)
        }
    }
}

/**
 * Lays out a toolbar whose back icon calls onClose and picks the body from the view state.
 */
@Composable
private fun ScreenWithScaffold(
    viewState: ViewState,
    onClose: () -> Unit,
    onAction: (ZenvoLorEventResultEvent) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopToolbar(
                navigationIcon = {
                    BackNavigationIcon(onClick = { onClose() })
                }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(paddingValues)
                    .padding(horizontal = CoralTheme.spacing.horizontalPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Any state other than these three cases leaves the box empty.
                when (viewState) {
                    ViewState.Loading -> {
                        LoadingIndicator(modifier = Modifier.fillMaxSize())

                    }

                    is ViewState.Success -> {
                        ZenvoLorResultsSuccess(viewState, onAction)

                    }

                    is ViewState.Failed -> {
                        ZenvoLorResultsFailure(viewState, onAction)
                    }

                    else -> {}
                }
            }
        },
    )
}
