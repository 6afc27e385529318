/*
 * Shows a smart meter promotion card backed by one view model per account and property, and turns
 * the navigation that model asks for into web link callbacks. SmartMeterInterestCard builds the
 * view model from the composition's factory store, collects its CardState and maps clicks to
 * SmartMeterEvent values. The content composable animates the card and picks its variant by type.
 * Through HandleNavigation it opens a requested link and then sends OnNavigationFinished.
 */
package app.kraken.repository

import account.model.Account
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mvi.LocalComposeViewModelFactoryStore
import mvi.composeViewModel
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelFactory
import app.energy3.InternalLink
import app.property3.Property
import smartmeter2.BookSmartMeterCardViewModel
import smartmeter2.CardState
import smartmeter2.NavigationLink
import smartmeter2.NavigationState
import smartmeter2.SmartMeterCardType
import smartmeter2.SmartMeterEvent

@Composable
fun SmartMeterInterestCard(
    account: Account,
    property: Property,
    enabled: Boolean,
    onWebLinkClicked: (InternalLink, String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val createViewModel = remember(account, property) {
        { factory: BookSmartMeterCardViewModel.Factory ->
            factory.createViewModel(account.number, property.id)
        }
    }

    // The view model is resolved through the factory store provided by the composition.
    val key = "${BookSmartMeterCardViewModel.Factory::class.qualifiedName}:${account.number}:${property.id}"
    // The remember block below reads this, so that block uses the creator from the latest
    // composition.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // Keyed by the creator, so the model is rebuilt only when the account or property changes.
    val model = remember(createViewModel) {
        val factory = factoryStore.getFactory(BookSmartMeterCardViewModel.Factory::class.java)
        // The store hands back a general factory, so this cast throws ClassCastException if a
        // different type was registered for this class.
        currentCreateViewModel(factory as BookSmartMeterCardViewModel.Factory)
    }
    // The key joins the class name, the account number and the property id, so each account and
    // property pair gets its own key under this owner.
    val viewModel = composeViewModel(key, owner, rememberViewModelFactory(model, owner))

    val stateFlow = remember(viewModel) { viewModel.viewStateFlow }
    val viewState = stateFlow.collectAsState().value as CardState
    val onAction = remember(viewModel) { viewModel::onAction }

    // The effect restarts whenever enabled changes. A Refresh goes out on the first composition if
    // enabled is true and each time it turns true, and nothing goes out when it turns false.
    LaunchedEffect(enabled) {
        if (enabled) onAction(SmartMeterEvent.Refresh)
    }

    SmartMeterInterestCardContent(
        viewState = viewState,
        onWebLinkClicked = onWebLinkClicked,
        onBookingLinkClicked = { onAction(SmartMeterEvent.OnSmartMeterBookingClicked) },
        onDiscoverLinkClicked = { onAction(SmartMeterEvent.OnSmartMeterDiscoverClicked) },
        onNavigationHandled = { onAction(SmartMeterEvent.OnNavigationFinished) },
        modifier = modifier,
    )
}

@Composable
fun SmartMeterInterestCardContent(
    viewState: CardState,
    onWebLinkClicked: (InternalLink, String?) -> Unit,
    onBookingLinkClicked: () -> Unit,
    onDiscoverLinkClicked: () -> Unit,
    onNavigationHandled: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Worked case: Loaded A arrives, so A is stored and shown. Then NoCard arrives: visibility
    // goes false but shownState stays A, so the exit animation fades out the old card rather than
    // an empty box. Before any Loaded state, shownState is the raw state itself.
    val lastLoaded = remember { mutableStateOf<CardState.Loaded?>(null) }
    val shownState: CardState =
        (viewState as? CardState.Loaded)?.also { lastLoaded.value = it } ?: lastLoaded.value ?: viewState
    AnimatedVisibility(
        visible = viewState is CardState.Loaded,
        modifier = modifier,
    ) {
        when (shownState) {
            is CardState.Loaded -> {
                HandleNavigation(
                    navigationState = shownState.navigationState,
                    onWebLinkClicked = onWebLinkClicked,
                    onNavigationHandled = onNavigationHandled,
                )
                when (shownState.type) {
                    SmartMeterCardType.BookingAvailable -> SmartMeterInterestBookingCard(
                        onBookingLinkClicked,
                    )

                    SmartMeterCardType.RegisterInterest -> SmartMeterInterestDiscoverCard(
                        onDiscoverLinkClicked,
                    )
                }
            }

            CardState.NoCard -> Unit
        }
    }
}

/**
 * The title is worked out during composition because stringResource is composable and cannot be
 * called from the effect's coroutine.
 */
@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    onWebLinkClicked: (InternalLink, String?) -> Unit,
    onNavigationHandled: () -> Unit,
) {
    // Runs in an effect keyed by the navigation state, so the web link opens once when a Loaded
    // state carries a navigation state.
    val title = if (navigationState is NavigationState.Web) linkTitle(navigationState.url) else null
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.Web -> onWebLinkClicked(
                navigationState.url.link,
                title,
            )

            null -> Unit
        }
        // Completion is reported only after a Web link was passed to onWebLinkClicked; a null
        // state sends no event.
        if (navigationState != null) onNavigationHandled()
    }
}

/**
 * A Booking link is labelled with the booking button's text. A RegisterInterest link gets no
 * title, so onWebLinkClicked receives null.
 */
@Composable
private fun linkTitle(link: NavigationLink): String? = when (link) {
    is NavigationLink.Booking -> stringResource(R.string.smart_meter_booking_button)
    is NavigationLink.RegisterInterest -> null
}
