/*
 * Renders the offer-group selection screen by getting a view state and event callback from a view
 * model built from the group id and backend flag, then showing a loading indicator, the loaded
 * offers, or an error screen with retry. Loaded content picks a heading from the pick mode and
 * eligible count, then shows either one claimed offer in front of a faded stack of other offers or
 * a scrolling list of all offers. Every card tap sends ViewOfferDetails with that offer's slug.
 * Navigation targets in the state are passed out once and then acknowledged with
 * NavigationHandled.
 */
package nordevio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import cards.CoralCard
import coil.compose.rememberAsyncImagePainter
import app.ui.actionrow.CoralButton
import components.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import kotlin.math.min
import modifiers.cardDecoration
import app.offers.GroupedOfferViewState.PickMode
import app.offers.StandaloneOfferViewState
import coral.theme.CoralTheme
import toolbar.backButton
import toolbar.octopusToolbarWithTitle
import viewmodel.getViewState
import nordevio.GroupedOfferSelectionViewModel as DalvozaGroupedOfferSelectionViewModel

/**
 * The selection screen for the offers of an offer group.
 * @param offerGroupId Passed to the view model factory
 * @param shouldUseOEBackend Passed to the view model factory
 * @param onBack Triggered when the back button is tapped
 * @param onNavigation Triggered with each navigation target the view model emits
 */
@Composable
fun GroupedOfferSelectionScreen(
    offerGroupId: Int,
    shouldUseOEBackend: Boolean,
    onBack: () -> Unit,
    onNavigation: (DalvozaGroupedOfferSelectionViewModel.NavigationTarget) -> Unit,
) {
    // The lambda gets the factory and builds the view model from both screen arguments. The result
    // is split into the current state and the callback that every event below goes through.
    val (state, onAction) = getViewState<DalvozaGroupedOfferSelectionViewModel.Factory, DalvozaGroupedOfferSelectionViewModel.Event, DalvozaGroupedOfferSelectionViewModel.ViewState> { factory ->
        factory.create(offerGroupId, shouldUseOEBackend)
    }

    // The three branches cover Loading, Loaded and Error. Only Loaded gets the callback, renamed
    // dispatch, for card taps.
    when (state) {
        DalvozaGroupedOfferSelectionViewModel.ViewState.Loading ->
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        is DalvozaGroupedOfferSelectionViewModel.ViewState.Loaded ->
            GroupedOfferSelectionScreen(state = state, onBack = onBack, dispatch = onAction)
        // Retry only sends RetryTapped. The screen does not reload anything itself.
        DalvozaGroupedOfferSelectionViewModel.ViewState.Error ->
            ErrorScreen(
                onBack = onBack,
                onRetry = {
                    onAction(DalvozaGroupedOfferSelectionViewModel.Event.RetryTapped)
                },
            )
    }

    // The target is passed to onNavigation before NavigationHandled is sent, so the view model can
    // clear navigationState. This runs in an effect keyed on the target, so a recomposition while
    // navigationState is non-null does not call onNavigation again.
    state.navigationState?.let { target ->
        LaunchedEffect(target) {
            onNavigation(target)
            onAction(DalvozaGroupedOfferSelectionViewModel.Event.NavigationHandled)
        }
    }
}

/**
 * This private overload takes the Loaded state directly and is chosen over the public one by its
 * parameter types.
 */
@Composable
private fun GroupedOfferSelectionScreen(
    state: DalvozaGroupedOfferSelectionViewModel.ViewState.Loaded,
    onBack: () -> Unit,
    dispatch: (DalvozaGroupedOfferSelectionViewModel.Event) -> Unit,
) {
    Scaffold(
        topBar = {
            octopusToolbarWithTitle(
                navigationIcon = {
                    backButton(onClick = onBack)
                },
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier.padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val offers = state.offers
            // The count of eligible offers decides both the heading and the layout below.
            val claimableOffers = state.countEligibleOffers

            // PickOne uses the "all" title only when exactly one offer is counted, and PickMany
            // only when the count equals the list size. For example, PickMany with 4 offers and 3
            // eligible gives the partial title, while PickOne with a count of 0 or 2 also gives
            // the partial title.
            val titleId = when (state.type) {
                PickMode.PickOne -> {
                    if (claimableOffers == 1) {
                        ItemSheetComposables.selectionTitleAll
                    } else {
                        ItemSheetComposables.selectionTitlePartial
                    }
                }

                PickMode.PickMany -> {
                    if (claimableOffers == offers.size) {
                        ItemSheetComposables.selectionTitleAll
                    } else {
                        ItemSheetComposables.selectionTitlePartial
                    }
                }
            }
            Title(stringResource(titleId))

            when {
                // This repeats the PickOne and count-of-one test from the title choice. first
                // throws if no offer has isClaimed set, so this branch needs a claimed offer in
                // the list whenever that test holds. The filter uses inequality, so every element
                // equal to the claimed offer is left out of the background stack.
                state.type == PickMode.PickOne && claimableOffers == 1 -> {
                    val claimedOffer = offers.first { it.isClaimed }
                    OfferClaimedStack(
                        claimedOffer = claimedOffer,
                        offers = offers.filter { it != claimedOffer },
                        onSelect = { offerSlug ->
                            dispatch(DalvozaGroupedOfferSelectionViewModel.Event.ViewOfferDetails(offerSlug))
                        },
                    )
                }
                else -> {
                    // The trailing lambda is onSelect. The painter parameters keep their defaults.
                    OffersList(offers = offers) { offerSlug ->
                        dispatch(DalvozaGroupedOfferSelectionViewModel.Event.ViewOfferDetails(offerSlug))
                    }
                }
            }
        }
    }
}

/**
 * The painter parameters are extension lambdas called for each offer inside item composition. By
 * default they load the hero image and, when logoUrl is non-null, the logo through Coil's
 * remembered async painter. A null logo URL gives a null logo painter.
 */
@Composable
private fun OffersList(
    offers: List<StandaloneOfferViewState>,
    imagePainter: @Composable StandaloneOfferViewState.() -> Painter = {
        rememberAsyncImagePainter(heroUrl)
    },
    logoPainter: @Composable StandaloneOfferViewState.() -> Painter? = {
        logoUrl?.let { rememberAsyncImagePainter(it) }
    },
    onSelect: (offerSlug: String) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Items are addressed by index with no keys, so each item's identity follows its position
        // in the list.
        items(offers.size) { index ->
            val offer = offers[index]
            // The card and its button share this lambda, so both send the same slug.
            val onClick = { onSelect(offer.offerSlug) }
            AlwaysOnOffersCard(
                isClickable = offer.isClickable,
                title = offer.title,
                painter = imagePainter(offer),
                subtitle = offer.expiryText(),
                logoPainter = logoPainter(offer),
                chipLabel = offer.priceTag,
                modifier = Modifier.padding(horizontal = 20.dp).cardDecoration(),
                onClick = onClick,
                button = {
                    OfferCardButton(
                        offerViewState = offer,
                        onClick = onClick,
                    )
                },
            )
        }
    }
}

/**
 * Draws the claimed offer in front of up to three other offers, each shifted down by 20dp. For
 * example, with 5 other offers the background cards sit at 0, 20 and 40dp and the claimed card
 * sits at 60dp. With no other offers the claimed card sits at 0dp.
 */
@Composable
private fun OfferClaimedStack(
    claimedOffer: StandaloneOfferViewState,
    offers: List<StandaloneOfferViewState>,
    claimedImage: @Composable StandaloneOfferViewState.() -> Painter = {
        rememberAsyncImagePainter(heroUrl)
    },
    claimedLogo: @Composable StandaloneOfferViewState.() -> Painter? = {
        logoUrl?.let { rememberAsyncImagePainter(it) }
    },
    onSelect: (offerSlug: String) -> Unit,
) {
    // Only the claimed card and its button react to taps. Background cards get no click handler.
    val onClick = { onSelect(claimedOffer.offerSlug) }
    Box(modifier = Modifier.padding(16.dp)) {
        // Vertical step between the stacked cards
        val stackOffset = 20.dp
        // Up to three other offers are drawn faded behind the claimed one
        Box(modifier = Modifier.alpha(0.5f)) {
            // index * stackOffset uses the imported Int-times-Dp operator. The background cards
            // use the same image and logo lambdas as the claimed card.
            offers.take(3).forEachIndexed { index, offer ->
                DecorativeBackgroundOffer(
                    painter = claimedImage(offer),
                    logo = claimedLogo(offer),
                    modifier = Modifier.padding(top = index * stackOffset),
                )
            }
        }
        // min(offers.size, 3) matches take(3), so the claimed card lands one step below the last
        // background card drawn. It is declared after the faded box, so it draws on top.
        AlwaysOnOffersCard(
            isClickable = claimedOffer.isClickable,
            title = claimedOffer.title,
            painter = claimedImage(claimedOffer),
            subtitle = claimedOffer.expiryText(),
            logoPainter = claimedLogo(claimedOffer),
            chipLabel = claimedOffer.priceTag,
            modifier = Modifier.padding(top = min(offers.size, 3) * stackOffset),
            onClick = onClick,
            button = {
                OfferCardButton(
                    offerViewState = claimedOffer,
                    onClick = onClick,
                )
            },
        )
    }
}

/**
 * clearAndSetSemantics with an empty block removes the card and its contents from the
 * accessibility tree, so the faded copies are not announced.
 */
@Composable
private fun DecorativeBackgroundOffer(
    painter: Painter,
    logo: Painter?,
    modifier: Modifier = Modifier,
) {
    CoralCard(
        modifier = modifier.clearAndSetSemantics {},
        backgroundColor = CoralTheme.colors.cardBackground,
        outlined = true,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The fixed 115dp height with Crop fills the card width and cuts off any overflow.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(115.dp),
                contentScale = ContentScale.Crop,
            )
            // The logo overlays the top-start corner only when a logo painter exists.
            if (logo != null) {
                OfferLogo(logo, Modifier.align(Alignment.TopStart))
            }
        }
    }
}

/**
 * fillMaxWidth lets the text span the row, so it starts at the 16dp start padding instead of being
 * centred by the parent column.
 */
@Composable
private fun Title(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .wrapContentHeight(),
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.heading,
    )
}

/**
 * Uses the same toolbar and back button as the loaded screen, so back still works after a failure.
 */
@Composable
private fun ErrorScreen(
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    Scaffold(
        topBar = {
            octopusToolbarWithTitle(
                navigationIcon = {
                    backButton(onClick = onBack)
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Vertical scrolling keeps the error card reachable when it is taller than the
            // available height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(CoralTheme.dimensions.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.weight(1f))
                // The retry button's text and callback go to GenericErrorCard, and the icon comes
                // from GroupedOfferSelectionDefaults.
                GenericErrorCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(ItemSheetComposables.errorTitle),
                    text = stringResource(ItemSheetComposables.errorMessage),
                    button = CoralButton(
                        text = stringResource(ItemSheetComposables.errorRetry),
                        onClick = onRetry,
                    ),
                    icon = GroupedOfferSelectionDefaults.errorIcon,
                )
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
