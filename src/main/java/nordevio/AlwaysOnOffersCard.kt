/*
 * Draws an offer card: a hero image on top, then a text column with an optional subtitle, the
 * title and a button supplied by the caller. A brand badge and a text chip can sit over the
 * image's top corners. Screen readers hear the whole card as one node, with a reveal action only
 * when it is clickable. OfferCardButton builds a button from a BaseOfferViewState, using two
 * private mappings that turn the state's text and variant enums into a string resource and a
 * design-system variant.
 */
package nordevio

import androidx.compose.ui.Alignment
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.ixralor.StandardCard
import app.offers.BaseOfferViewState
import app.offers.ButtonText
import offers.OfferButtonVariant
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import buttons.ButtonVariant
import app.ui.actionrow.RoundedRectangularButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The clickable flag decides both whether a tap reaches onClick and whether the accessibility
 * action exists, so the two cannot drift apart; onClick defaults to a no-op.
 */
@Composable
fun AlwaysOnOffersCard(
    modifier: Modifier = Modifier,
    clickable: Boolean,
    name: String,
    heroPainter: Painter,
    subtitle: String? = null,
    brandPainter: Painter? = null,
    chipText: String? = null,
    onClick: () -> Unit = {},
    actionButton: @Composable () -> Unit,
) {
    // Resolved here, outside the semantics block, because stringResource is composable and the
    // semantics lambda is not.
    val revealOfferActionLabel = stringResource(OfferStrings.revealOffer)
    StandardCard(
        // The card is read out as a single node; the reveal action is only offered when it is clickable.
        modifier = modifier.clearAndSetSemantics {
            // For example, name "Coffee" with subtitle "Weekly" is read as "Coffee. Weekly", while
            // a null subtitle reads just "Coffee".
            contentDescription = if (subtitle == null) {
                name
            } else {
                "$name. $subtitle"
            }
            if (clickable) {
                // Returning true tells accessibility services the action was handled.
                onClick(revealOfferActionLabel) {
                    onClick.invoke()
                    true
                }
            }
        },
        colors = CoralTheme.colors.cardBackground,
        onClick = { if (clickable) onClick.invoke() },
        clickable = clickable,
    ) {
        // Children after the Column draw later, so the brand image and chip appear over the hero
        // image instead of pushing the layout down.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                // The painter is scaled to the card's width at its own aspect ratio inside a slot
                // that is always 115dp tall.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(115.dp),
                    painter = heroPainter,
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Drawn before the text column so the text paints over it; it is pinned to the
                    // bottom-end corner at 118dp wide.
                    Image(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .width(118.dp),
                        painter = painterResource(ItemSheetComposables.cardDecoration),
                        contentDescription = null,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = CoralTheme.colors.subtitle,
                                style = CoralTheme.typography.subtitle,
                            )
                        }
                        Text(
                            modifier = Modifier.padding(end = 42.dp),
                            text = name,
                            color = CoralTheme.colors.title,
                            style = CoralTheme.typography.title,
                        )
                        // The caller's button goes last, under the title, with the same 4dp
                        // spacing as the text above it.
                        actionButton.invoke()
                    }
                }
            }
            // Only drawn when a painter is given; it is placed in the top-start corner over the
            // hero image.
            if (brandPainter != null) {
                BrandImage(
                    painter = brandPainter,
                    modifier = Modifier.align(
                        Alignment.TopStart,
                    ),
                )
            }
            if (chipText != null) {
                OfferChip(
                    text = chipText,
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}

/**
 * Fixed at 42dp tall with only the bottom-end corner rounded, which fits its place in the card's
 * top-start corner. After the 8dp inner padding, 26dp is left for the logo, and FillHeight scales
 * it to that height while keeping its aspect ratio.
 */
@Composable
fun BrandImage(painter: Painter, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.height(42.dp),
        shape = RoundedCornerShape(
            bottomEnd = 16.dp,
        ),
    ) {
        Image(
            modifier = Modifier.padding(8.dp),
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * The label and variant come from the view state, and the button is disabled whenever the state's
 * isClickable is false. Size and style are fixed to Mini and Secondary.
 */
@Composable
fun OfferCardButton(offerViewState: BaseOfferViewState, onClick: () -> Unit = {}) {
    val label = stateLabel(offerViewState.buttonText)
    val buttonVariant = offerViewState.buttonVariant.buttonUiModel()
    RoundedRectangularButton(
        text = label,
        enabled = offerViewState.isClickable,
        variant = buttonVariant,
        size = ButtonSize.Mini,
        style = ButtonStyle2.Secondary,
        onClick = onClick,
    )
}

@Composable
private fun OfferChip(text: String, modifier: Modifier = Modifier) {
    // The 16dp padding insets the chip from the card edges it is aligned to.
    Surface(
        modifier = modifier.padding(16.dp),
        shape = RoundedCornerShape(2.dp),
        color = CoralTheme.colors.chipBackground,
    ) {
        Text(
            modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            text = text,
            color = CoralTheme.colors.chipText,
            style = CoralTheme.typography.chip,
        )
    }
}

/**
 * Because this when is an expression over an enum, it must cover every ButtonText value, so adding
 * a value without a branch stops compilation. REVEAL_OFFER uses the same string as the card's
 * accessibility action label.
 */
@Composable
private fun stateLabel(buttonText: ButtonText): String =
    stringResource(
        when (buttonText) {
            ButtonText.REVEAL_OFFER -> OfferStrings.revealOffer
            ButtonText.NOW_ACTIVE -> OfferStrings.nowActive
            ButtonText.MORE_TOMORROW -> OfferStrings.moreTomorrow
            ButtonText.ALL_GONE -> OfferStrings.allGone
            ButtonText.NOT_ENOUGH_POINTS -> OfferStrings.notEnoughPoints
            ButtonText.UNAVAILABLE -> OfferStrings.unavailable
            ButtonText.PICK_ONE -> OfferStrings.pickOne
            ButtonText.REVEAL_OFFERS -> OfferStrings.revealOffers
        },
    )

/**
 * This is an exhaustive mapping from the offer-level variant enum to the buttons library's
 * variant; it has no fallback branch.
 */
@Composable
private fun OfferButtonVariant.buttonUiModel() = when (this) {
    OfferButtonVariant.FILLED -> ButtonVariant.Filled
    OfferButtonVariant.OUTLINED -> ButtonVariant.Outlined
}
