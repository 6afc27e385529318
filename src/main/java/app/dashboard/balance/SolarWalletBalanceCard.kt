/*
 * Draws the Solar Wallet balance as a full-width card that takes no click action. A stretched
 * background image sits under a centred column with the highlighted title and the balance. The
 * text uses the theme's secondaryText colour over a box painted in primaryText, so the two theme
 * colours work as foreground and background.
 */
package app.dashboard.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dashboard2.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ixralor.HighlightedText
import app.ixralor.StandardCardSurface
import app.dashboard.BalanceCards
import app.dashboard2.BalanceDrawables
import app.dashboard2.BalanceStrings
import coral.theme.CoralTheme
import dashboard.balance.AnnotatedBalance

/**
 * Composable for the Solar Wallet card.
 *
 * @param modifier The modifier to be applied to the card.
 * @param state The state of the card.
 */
@Composable
fun SolarWalletBalanceCard(
    modifier: Modifier = Modifier,
    state: BalanceCards.BalanceItem.SolarWallet
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it. StandardCardSurface
    // gets only content and no click handler.
    StandardCardSurface(
        modifier = modifier
            .fillMaxWidth(),
        content = { SolarWalletBalanceCardContent(state) }
    )
}

@Composable
private fun SolarWalletBalanceCardContent(
    state: BalanceCards.BalanceItem.SolarWallet
) {
    // The primaryText background is painted before the image, so it shows through any transparent
    // or uncovered parts.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.primaryText),
    ) {
        // FillBounds stretches the image to its bounds without keeping its aspect ratio, so the
        // artwork can distort when the card's width changes.
        Image(
            painter = painterResource(BalanceDrawables.solarWalletBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        // align(Alignment.Center) overrides the Box's TopStart alignment for this column only.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.align(Alignment.Center)

        ) {
            // Unlike its neighbours, the title is excluded through the semantics block's
            // hideFromAccessibility call.
            HighlightedText(
                text = stringResource(BalanceStrings.solarWalletTitle),
                highlightedText = stringResource(BalanceStrings.solarWalletHighlight),
                style = CoralTheme.typography.heading,
                color = CoralTheme.colors.secondaryText,
                modifier = Modifier.semantics {
                    hideFromAccessibility()
                }
            )

            // The balance and its highlight range are passed through from state unchanged.
            AnnotatedBalance(
                balance = state.balance,
                highlightRange = state.balanceHighlightRange,
                color = CoralTheme.colors.secondaryText,
            )
        }
    }
}
