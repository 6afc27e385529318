/*
 * Renders an offers screen as a gradient column with a heading, then switches on the view state to
 * show loading placeholders, an error card with a retry action, or the loaded offers. Loaded
 * offers become cards. Standalone offers report a String id through onSimpleClick, and grouped
 * offers report an Int id through onOfferClick. An optional help-centre section follows the cards.
 * Standalone cards get an expiry label checked against the current clock in the offer's own time
 * zone. Each error variant is mapped to an image, a title and a message by private extensions at
 * the end.
 */
package nordevio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.dates.DateFormat
import app.dates.formatDate
import app.energy3.InternalLink
import app.modifiers.ignoreHorizontalPadding
import app.offers.GroupedOfferViewState
import app.offers.StandaloneOfferViewState
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import nordevio.DalvozaAlwaysOnOffersViewModel.ViewState

/**
 * Callers must supply onCustomerHelpCentre and onRefresh, because they have no defaults. The two
 * card-click callbacks default to no-ops, so clicks do nothing unless a caller wires them.
 */
@Composable
internal fun AlwaysOnOffers(
    state: ViewState,
    modifiers: Modifier = Modifier,
    onSimpleClick: (String) -> Unit = {},
    onOfferClick: (Int) -> Unit = {},
    onCustomerHelpCentre: (InternalLink) -> Unit,
    onRefresh: () -> Unit
) {
    // The gradient runs from the background colour at the top to the surface colour at the bottom.
    // It sits on the outer column, so it spans the heading and whichever state branch is shown.
    Column(modifiers
        .background(
            Brush.verticalGradient(
                listOf(
                    CoralTheme.colors.background,
                    CoralTheme.colors.surface
                )
            )
        )
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The heading semantics let screen readers jump to this title as a heading.
        Text(
            text = stringResource(R.string.offers_title),
            modifier = Modifier
                .semantics { heading() }
                .padding(horizontal = 20.dp)
                .ignoreHorizontalPadding(),
            style = CoralTheme.typography.h2,
            color = CoralTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The when is exhaustive over ViewState with no else branch. Loading is matched as a
        // single value, while Error and Loaded are matched by type because their instances carry
        // data.
        when(state){
            is ViewState.Error -> ErrorOffers(state, onRefresh)
            ViewState.Loading -> LoadingOffers()
            is ViewState.Loaded -> LoadedOffers(state, onSimpleClick, onOfferClick, onCustomerHelpCentre)
        }
    }
}

@Composable
private fun LoadedOffers(state: ViewState.Loaded, onSimpleClick: (String) -> Unit, onOfferClick: (Int) -> Unit, onCustomerHelpCentre: (InternalLink) -> Unit) {
    Column {
        // A 30dp spacer follows every card, including the last, so the help centre starts 30dp
        // below the final offer. With an empty list, only the help centre appears, and only if its
        // link is present.
        state.offers.forEach { offer ->
            when (offer) {
                is StandaloneOfferViewState -> AlwaysOnOffersCard(
                    viewState = offer,
                    onCardClick = onSimpleClick
                )
                is GroupedOfferViewState -> AlwaysOnOffersCard(
                    viewState = offer,
                    onCardClick = onOfferClick
                )
            }

            Spacer(modifier = Modifier.height(30.dp))
        }
        // The help centre is shown only when helpCentreLink is non-null. The captured link is what
        // gets passed to onCustomerHelpCentre on click.
        state.helpCentreLink?.let {
            HelpCenter(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp).ignoreHorizontalPadding(), onClick = { onCustomerHelpCentre(it) })
        }
    }

}

@Composable
private fun AlwaysOnOffersCard(viewState: StandaloneOfferViewState, onCardClick: (String) -> Unit) {
    // One lambda is built and shared by the card body and its footer, so both report the same id.
    val onClick = { onCardClick(viewState.id) }
    OfferCard(
        Modifier
            .padding(horizontal = 20.dp)
            .ignoreHorizontalPadding(),
        viewState.isNew,
        viewState.title,
        rememberAsyncImagePainter(viewState.imageUrl),
        expiry(viewState),
        viewState.logoUrl?.let { rememberAsyncImagePainter(it) },
        viewState.description,
        onClick
    ) {
        OfferCardFooter(viewState, onClick)
    }
}

@Composable
private fun AlwaysOnOffersCard(viewState: GroupedOfferViewState, onCardClick: (Int) -> Unit) {
    // The grouped card passes no expiry, logo or description, so onClick must be named to skip
    // those positional parameters.
    val onClick = { onCardClick(viewState.id) }
    OfferCard(
        Modifier
            .padding(horizontal = 20.dp)
            .ignoreHorizontalPadding(),
        viewState.isNew,
        viewState.title,
        rememberAsyncImagePainter(viewState.imageUrl),
        onClick = onClick
    ) {
        OfferCardFooter(viewState, onClick)
    }
}

/** Label for the offer's end date, or the expired text once that date has passed. */
@OptIn(ExperimentalTime::class)
@Composable
fun expiry(viewState: StandaloneOfferViewState): String {
    // The current instant is converted into the offer's own time zone before comparing, so the
    // expiry is judged by that zone's local clock rather than the device zone. The comparison is
    // strict, so an expiry equal to now still shows a date label rather than the expired text.
    val now = Clock.System.now().toLocalDateTime(viewState.timeZone)
    return if (viewState.expiry.date < now) {
        stringResource(R.string.offer_expired)
    } else {
        // Both resource strings are format patterns that take the short-style date as their one
        // argument. The Expiry subtype only chooses which wording surrounds the same date.
        val formattedDate = formatDate(viewState.expiry.date, DateFormat.Style.Short)
        when (viewState.expiry) {
            is StandaloneOfferViewState.Expiry.EndsOn ->
                String.format(stringResource(R.string.offer_ends_on), formattedDate)
            is StandaloneOfferViewState.Expiry.ValidUntil ->
                String.format(stringResource(R.string.offer_valid_until), formattedDate)
        }
    }
}

@Composable
private fun HelpCenter(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.help_centre_title),
            modifier = Modifier.semantics { heading() },
            style = CoralTheme.typography.h3,
            color = CoralTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.help_centre_body),
            style = CoralTheme.typography.body1,
            color = CoralTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(16.dp))
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            color = CoralTheme.colors.background,
            shape = CoralTheme.shapes.medium
        ) {
            Text(text = stringResource(R.string.help_centre_button))
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.help_centre_footer),
            style = CoralTheme.typography.caption,
            color = CoralTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(26.dp))
    }
}

@Composable
private fun LoadingOffers() {
    Column(modifier = Modifier
        .padding(horizontal = 20.dp)
        .ignoreHorizontalPadding()
    ) {
        // Two placeholder cards are shown, with the same 30dp gap as loaded cards.
        repeat(2) {
            RewardsLoadingCard(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Composable
private fun ErrorOffers(error: ViewState.Error, onRefresh: () -> Unit) {
    // The card's action button calls onRefresh, which is the only way out of the error state from
    // this screen.
    DynamicErrorCard(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 30.dp)
            .ignoreHorizontalPadding(),
        image = error.image(),
        title = error.title,
        error = error.message,
        buttonText = error.buttonText,
        onActionClick = onRefresh
    )
}

/**
 * GenericError and ApiError share the same image, and only TemporarilyUnavailableError gets a
 * different one. A new Error variant makes this when, title and message fail to compile until each
 * maps it.
 */
private fun ViewState.Error.image() = when (this) {
    ViewState.Error.GenericError -> R.drawable.image_error
    ViewState.Error.ApiError -> R.drawable.image_error
    ViewState.Error.TemporarilyUnavailableError -> R.drawable.image_unavailable
}

/**
 * The getter is composable because stringResource needs a composition, so message and title can
 * only be read from composable code such as ErrorOffers.
 */
private val ViewState.Error.message: String
    @Composable get() = when (this) {
        ViewState.Error.GenericError -> stringResource(id = R.string.error_generic)
        ViewState.Error.TemporarilyUnavailableError -> stringResource(id = R.string.error_unavailable)
        ViewState.Error.ApiError -> stringResource(id = R.string.error_api)
    }

private val ViewState.Error.title: String
    @Composable get() = when (this) {
        ViewState.Error.GenericError -> stringResource(id = R.string.title_error)
        ViewState.Error.TemporarilyUnavailableError -> stringResource(id = R.string.title_unavailable)
        ViewState.Error.ApiError -> stringResource(id = R.string.title_api_error)
    }
