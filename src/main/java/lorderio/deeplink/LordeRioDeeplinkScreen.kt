/*
 * Shows the fan-club web page for one account. A view model built for the given account number
 * emits a view state. The screen renders a full-size loading indicator, navigates back, or opens
 * an authenticated web screen with the loaded link's URL, domain, path and tokens.
 */
package lorderio.deeplink

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation13.AccountNavigator
import app.resources.R
import app.ui.actionrow.LoadingIndicator
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import authenticated.browser.authenticatedWebScreen
import lorderio.viewmodel.LordeRioDeeplinkViewModel
import lorderio.viewmodel.LordeRioDeeplinkViewModel.DeeplinkLink
import lorderio.viewmodel.LordeRioDeeplinkViewModel.ViewState

@Composable
fun LordeRioDeeplinkScreen(
    accountNumber: String,
    navigator: AccountNavigator
) {
    // The view model is created through its factory with the account number and scoped to the
    // navigation back stack owner.
    val viewModel = androidArchitectureViewModel(
        createViewModel = { factory: LordeRioDeeplinkViewModel.Factory ->
            factory.createViewModel(accountNumber)
        },
        root = navBackStackViewModelStoreOwner(),
    )

    // Remembering the flow keeps the same flow instance across recompositions. The action handler
    // is paired in but discarded, so this screen sends no actions.
    val (viewState, _) = remember { viewModel.viewStateFlow }.collectAsState().value to viewModel::onAction

    when (val state = viewState) {
        ViewState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
        ViewState.Unavailable -> {
            // Keyed on Unit, the back navigation runs once while Unavailable stays in composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                navigator.goBack()
            }
        }
        is ViewState.Loaded -> {
            authenticatedWebScreen(
                title = state.lordeRioDeeplinkLink.linkTitle(),
                url = state.lordeRioDeeplinkLink.link.url.toString(),
                domain = state.lordeRioDeeplinkLink.link.domain,
                path = state.lordeRioDeeplinkLink.link.path,
                token = state.lordeRioDeeplinkLink.link.token,
                refreshToken = state.lordeRioDeeplinkLink.link.refreshToken,
                navigator = navigator,
            )
        }
    }
}

/**
 * Each handled link case yields a localized title, and Title maps to the fan-club string.
 */
@Composable
private fun DeeplinkLink.linkTitle(): String = when (this) {
    is DeeplinkLink.Title -> stringResource(R.string.fan_club)
}
