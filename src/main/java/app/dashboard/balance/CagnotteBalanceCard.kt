/*
 * Draws the Cagnotte balance as a full-width clickable card. The public composable wraps
 * StandardCard and forwards onAction as its click handler. The private content composable lays out
 * one row: a leading icon, a column with the highlighted title and the balance, a flexible gap,
 * and a trailing icon. Of the state it reads only balance and balanceHighlightRange.
 */
package app.dashboard.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.ixralor.StandardCard
import app.dashboard.BalanceCards
import app.dashboard2.BalanceDrawables
import app.dashboard2.BalanceStrings
import coral.theme.CoralTheme
import dashboard.balance.AnnotatedBalance

/**
 * Composable for the Cagnotte card.
 *
 * @param modifier The modifier to be applied to the card.
 * @param state The state of the card.
 * @param onAction The action to be performed when the card is clicked.
 */
@Composable
fun CagnotteBalanceCard(
    modifier: Modifier = Modifier,
    state: BalanceCards.BalanceItem.Cagnotte,
    onAction: () -> Unit
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it, so the card stretches
    // to the available width unless the caller has already constrained it.
    StandardCard(
        modifier = modifier
            .fillMaxWidth(),
        onClick = onAction
    ) {
        CagnotteBalanceCardContent(state)
    }
}

@Composable
private fun CagnotteBalanceCardContent(
    state: BalanceCards.BalanceItem.Cagnotte
) {
    // The children are centred vertically, so icons of different heights line up with the two-line
    // text column, inside 12dp of padding on every side.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
    ) {
        // ContentScale.FillHeight scales the icon to the height it is given and keeps its aspect
        // ratio.
        Image(
            painter = painterResource(BalanceDrawables.cagnotteIcon),
            // An empty description is treated as no description
            contentDescription = stringResource(BalanceStrings.cagnotteIconDescription).takeIf { it.isNotEmpty() },
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            contentScale = ContentScale.FillHeight
        )

        // Arrangement.spacedBy puts 8dp between the title and the balance only, not before or
        // after them.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The trailing positional true goes to the HighlightedText parameter that follows
            // modifier.
            HighlightedText(
                text = stringResource(BalanceStrings.cagnotteTitle),
                highlightedText = stringResource(BalanceStrings.cagnotteHighlight),
                style = CoralTheme.typography.heading,
                color = CoralTheme.colors.primaryText,
                modifier = Modifier.semantics {
                    // The title's semantics block calls hideFromAccessibility.
                    hideFromAccessibility()
                },
                true
            )

            // The colour matches the title, and the highlighted part of the balance is taken from
            // state.
            AnnotatedBalance(
                balance = state.balance,
                highlightRange = state.balanceHighlightRange,
                color = CoralTheme.colors.primaryText,
            )
        }

        // Because of weight(1f), the spacer takes all the width the other children leave over,
        // which pushes the trailing icon to the end edge of the row.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // The null contentDescription marks this icon as decorative, and ContentScale.Fit keeps
        // all of it visible inside its 8dp padding.
        Image(
            painter = painterResource(BalanceDrawables.cagnotteTrailingIcon),
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            contentScale = ContentScale.Fit
        )
    }
}
