/*
 * Shows a loading screen while the contact deep-link view model decides where to go, then performs
 * that navigation. The screen fetches the view model from the composition's view model store and
 * wraps it in a factory scoped to the nav back stack entry. It then collects the view model's
 * state and hands that state's navigation value to HandleNavigation, which drives the
 * AccountNavigator.
 */
package app.contact

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.mvi.LocalComposeViewModelStore
import app.mvi.architectureViewModel
import app.mvi.createViewModelFactory
import app.mvi.navBackStackViewModelStoreOwner
import app.navigation13.AccountNavigator
import faq.Experience
import app.energy3.LinkResult
import contactus.viewmodel.ContactDeeplinkViewModel

@Composable
fun ContactDeeplinkTargetScreen(navigator: AccountNavigator) {
    val backStackViewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException with this message if no enclosing composition provided a store.
    val localViewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val viewModelFactory = createViewModelFactory(
        localViewModelStore.getViewModel(ContactDeeplinkViewModel::class.java),
        backStackViewModelStoreOwner,
    )

    val viewModel = architectureViewModel<Nothing, ContactDeeplinkViewModel.ViewState>(
        viewModelStoreOwner = backStackViewModelStoreOwner,
        factory = viewModelFactory,
    )
    // Remembering the flow keeps the same instance across recompositions, so collectAsState does
    // not restart collection.
    val viewStateValue = remember { viewModel.viewStateFlow }.collectAsState().value

    val dispatch = remember(viewModel) {
        viewModel::onAction
    }
    // The dispatch half is discarded, because the content lambda sends no actions.
    val (viewState, _) = viewStateValue to dispatch

    HandleNavigation(
        navigation = viewState.navigationState,
        navigator = navigator,
    )

    Scaffold(
        content = ContactDeeplinkSingletons.contactScreenLambda,
    )
}

@Composable
private fun HandleNavigation(navigation: Experience?, navigator: AccountNavigator) {
    // The navigation state is never cleared, so this runs in an effect keyed on it: each value
    // navigates once rather than on every recomposition.
    LaunchedEffect(navigation) {
        // Every non-null value, including Ignore and the else cases, calls goUp before the branch
        // below runs. For example, Experience.Help calls goUp and then openFaq, and
        // Experience.Ignore only calls goUp.
        navigation?.let { navigator.goUp() }
        when (navigation) {
            is Experience.Url -> navigator.openUrl(LinkResult(navigation.url))
            Experience.Close -> navigator.close()
            Experience.Help -> navigator.openFaq()
            Experience.Ignore -> {}
            null -> {}
            // Billing, Dashboard and Link are handled by the contact card, not this deep link
            // target.
            else -> {}
        }
    }
}
