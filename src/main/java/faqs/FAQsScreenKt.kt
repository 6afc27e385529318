/*
 * Displays an FAQ screen backed by FaqViewModel. The public composable builds the view model
 * through a factory tied to the nav back stack store owner, collects its view state and passes it
 * with an action callback to a private layout. The layout renders a header, then loading, error or
 * loaded FAQ content, and an optional contact footer, turning taps into FaqEvent values. Pending
 * navigation in the state is carried out by HandleNavigation, which calls the navigator and then
 * sends NavigationHandled through the same callback.
 */
package faqs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mvi.androidArchitectureViewModel
import app.mvi.getDefaultViewModels
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import coral.ui.closeButton
import coral.ui.octopusToolbarWithTitle
import faq.viewmodel.FaqViewModel
import help.faq.FaqEvent
import help.faq.FaqViewState

@Composable
fun FAQsScreen(navigator: AccountNavigator) {
    val navBackStackViewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Fails with IllegalStateException and this message when no view model store composition local
    // is provided, so the screen cannot build without one.
    val viewModelStore = checkNotNull(getDefaultViewModels().current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val factory = viewModelFactory(
        viewModelStore.getViewModel(FaqViewModel::class.java),
        navBackStackViewModelStoreOwner,
    )
    val viewModel = androidArchitectureViewModel<FaqEvent, FaqViewState>(
        FaqViewModel::class.qualifiedName,
        navBackStackViewModelStoreOwner,
        factory,
    )
    // Remember with no keys keeps the first flow across recompositions, and collectAsState
    // recomposes on each emitted state.
    val currentState = remember {
        viewModel.getViewStateFlow()
    }.collectAsState().value
    // Keyed on viewModel, so the bound reference stays the same instance across recompositions
    // instead of being recreated.
    val onAction = remember(viewModel) { viewModel::onAction }
    val (viewState, onEvent) = Pair(currentState, onAction)
    // Back is sent straight to the navigator and never reaches the view model as an event.
    FAQsScreen(viewState, onEvent = onEvent, onBack = {
        navigator.goBack()
    })
    HandleNavigation(viewState.navigationState, navigator, onEvent)
}

@Composable
private fun FAQsScreen(
    viewState: FaqViewState,
    onEvent: (FaqEvent) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(topBar = {
        octopusToolbarWithTitle(
            backgroundColor = CoralTheme.colors.background,
            navigationIcon = {
                closeButton(onClick = onBack)
            },
        )
    }, content = { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                FAQsHeader(
                    name = viewState.givenName,
                    imageType = viewState.headerImage,
                )
            }
            item {
                // The smart cast on the LoadedContent branch exposes categories and configuration.
                when (val faqs = viewState.faqs) {
                    FaqViewState.FaqContent.LoadingContent -> {
                        LoadingIndicator(modifier = Modifier.fillMaxWidth())
                    }

                    is FaqViewState.FaqContent.ErrorContent -> {
                        FAQsScreenFailureContent(onEvent)
                    }

                    is FaqViewState.FaqContent.LoadedContent -> {
                        // The first lambda handles taps on a single FAQ and the trailing lambda
                        // handles browse-all, each wrapping the url in its own event.
                        faqsScreenSuccessContent(faqs.categories, faqs.configuration, { url ->
                            onEvent(FaqEvent.FaqTapped(url))
                        }) { url ->
                            onEvent(FaqEvent.BrowseAllFaqsTapped(url))
                        }
                    }
                }
            }
            // The contact footer is only offered once loading has finished
            if (viewState.isContactUsAvailable && viewState.faqs != FaqViewState.FaqContent.LoadingContent) {
                item {
                    FAQsFooter {
                        onEvent(FaqEvent.ContactUsTapped)
                    }
                }
            }
        }
    })
}

@Composable
private fun HandleNavigation(
    navigation: FaqViewState.FaqNavigation?,
    navigator: AccountNavigator,
    onEvent: (FaqEvent) -> Unit,
) {
    // The effect restarts only when the navigation value changes, so an equal value arriving again
    // does not run it twice.
    LaunchedEffect(navigation) {
        when (navigation) {
            is FaqViewState.FaqNavigation.OpenLinkNavigation -> {
                navigator.openUrl(navigation.faqLink.link)
            }

            FaqViewState.FaqNavigation.ContactUsNavigation -> {
                navigator.openContactUs()
            }

            // Null means no navigation is pending, so nothing is opened and no event is sent.
            null -> Unit
        }
        // Sent after the when only when a navigation was handled, so it always
        // follows any openUrl or openContactUs call.
        if (navigation != null) onEvent(FaqEvent.NavigationHandled)
    }
}
