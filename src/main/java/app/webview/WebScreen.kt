/*
 * Shows a page in an embedded web view beneath a toolbar whose close button calls the navigator's
 * goUp. Browser forwards the loading flag of its WebViewState to a WebViewModel as a
 * LoadingChanged action. The view model's collected state then decides whether a full-size loading
 * indicator covers the page.
 */
package app.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.ui.actionrow.LoadingIndicator
import app.webmodel.WebViewModel
import coral.theme.CoralTheme
import app.ui.actionrow.CloseButton
import coral.ui.ToolbarWithTitle
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
private fun Browser(url: String, onLoadingChanged: (Boolean) -> Unit) {
    // Remembered without a key, so the same state object survives recomposition and a later change
    // to the url argument is not picked up.
    val state = remember { WebViewState(url) }
    // Runs during composition, and isLoading is snapshot state, so each change recomposes Browser
    // and reports the new value.
    onLoadingChanged(state.isLoading)
    WebView(
        state = state,
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
fun WebScreen(title: String, url: String, navigator: AccountNavigator) {
    val owner = navBackStackViewModelStoreOwner()

    // Throws when no store is provided above this composable.
    val store = LocalComposeViewModelStore.current
        ?: error("The LocalComposeViewModelStore composition local value was null.")
    val factory = viewModelFactory(store.getViewModel(WebViewModel::class.java), owner.lifecycle)

    val viewModel = androidArchitectureViewModel<WebViewModel.Action, WebViewModel.State>(
        WebViewModel::class.qualifiedName,
        owner,
        factory,
    )

    val stateFlow = remember { viewModel.viewStateFlow }
    // The dispatch reference is remembered per view model, so the callbacks built from it stay
    // stable across recompositions.
    val (state, onAction) = stateFlow.collectAsState().value to remember(viewModel) { viewModel::dispatch }

    val onLoadingChanged = remember(onAction) { {
        loading: Boolean -> onAction(WebViewModel.Action.LoadingChanged(loading))
    } }

    WebScreenContent(
        title = title,
        url = url,
        viewState = state,
        onLoadingChanged = onLoadingChanged,
        onBackClick = remember(navigator) { { navigator.goUp() } },
    )
}

@Composable
private fun WebScreenContent(
    title: String,
    url: String,
    viewState: WebViewModel.State,
    modifier: Modifier = Modifier,
    onLoadingChanged: (Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            ToolbarWithTitle(
                title = title,
                navigationIcon = {
                    CloseButton(onClick = remember(onBackClick) { { onBackClick() } })
                }
            )
        },
        containerColor = CoralTheme.colors.background
    ) {
        // Applies the scaffold padding, then consumes those insets so the navigation-bar and
        // keyboard padding only add what the scaffold has not already covered.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(it)
                .consumeWindowInsets(it)
                .navigationBarsPadding()
                .imePadding()
        ) {
            Browser(
                url = url,
                onLoadingChanged = onLoadingChanged
            )
            // Driven by the view model's state rather than by WebViewState directly, so the
            // overlay follows the dispatched LoadingChanged actions.
            if (viewState.isLoading) {
                LoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
