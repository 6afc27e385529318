/*
 * Renders a collapsible card of pending billing transactions inside a lazy list. The extension on
 * LazyListScope adds a single item holding a dashed-border card, whose column shows a header and,
 * when expanded, one row per transaction. The caller owns the expanded flag: a tap on the card
 * reports the flipped value through the callback, and only a recomposition with the new flag
 * changes the chevron and shows or hides the rows.
 */
package billing.summary

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.modifiers.dashedBorderFromStroke
import billing.BillingHistoryItem
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate

/**
 * One transaction row, with the date on the left and the amount on the right.
 */
@Composable
internal fun PendingTransactionItem(
    amount: String,
    date: String,
) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the date all width the amount leaves, pushing the amount to the row's
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = date,
            color = CoralTheme.colors.textSecondary,
            style = CoralTheme.typography.body,
        )
        Text(
            text = amount,
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body,
        )
    }
}

/**
 * Header row with the title text and a chevron that turns 180 degrees between states.
 */
@Composable
internal fun PendingTransactionsHeader(
    title: String,
    expanded: Boolean,
) {
    // Turns the chevron between its collapsed and expanded positions
    val angle by
        animateFloatAsState(
            if (expanded) 270f else 90f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        )

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = CoralTheme.typography.body,
        )

        // The chevron carries no content description, so screen readers skip it.
        Icon(
            painter = painterResource(R.drawable.chevron_down),
            contentDescription = null,
            modifier =
                Modifier.rotate(
                    angle,
                ),
        )
    }
}

/**
 * Maps the title variant to display text; being composable, it can only run during composition
 * because stringResource needs it.
 */
@Composable
private fun BillingHistoryItem.PendingTransactions.PendingTransactionsTitle.asString(): String =
    when (this) {
        is BillingHistoryItem.PendingTransactions.PendingTransactionsTitle.PendingCountTitle -> {
            // The pending count is passed both to choose the plural form and as the format
            // argument.
            stringResource(R.string.pending_payments_count, pendingPaymentsSize)
        }

        BillingHistoryItem.PendingTransactions.PendingTransactionsTitle.EmptyPendingTitle -> {
            ""
        }
    }

/**
 * Adds nothing when there are no transactions, so an empty list leaves no card behind.
 */
internal fun LazyListScope.pendingTransactions(
    state: BillingHistoryItem.PendingTransactions,
    showPendingTransactions: Boolean,
    onShowPendingTransactionsChanged: (Boolean) -> Unit,
) {
    if (state.transactions.isNotEmpty()) {
        item {
            // animateContentSize comes first so the card's height change on expand or collapse is
            // animated. The padding is applied before the dashed border, so the border is drawn
            // inside the side and bottom insets.
            val modifier =
                Modifier
                    .animateContentSize()
                    .padding(
                        start = CoralTheme.dimens.horizontalPadding,
                        end = CoralTheme.dimens.horizontalPadding,
                        bottom = 16.dp,
                    )
                    .dashedBorderFromStroke(
                        borderStroke = BorderStroke(2.dp, CoralTheme.colors.outline),
                        shape = CoralTheme.shapes.card,
                        dashWidth = 5.dp,
                        dashGap = 5.dp,
                    )

            // The click only reports the negated flag; the card stays as it is until the caller
            // passes the new value back.
            StandardCard(
                modifier = modifier,
                onClick = {
                    onShowPendingTransactionsChanged(showPendingTransactions.not())
                },
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(8.dp),
                ) {
                    PendingTransactionsHeader(
                        title = state.pendingTransactionsTitle.asString(),
                        expanded = showPendingTransactions,
                    )

                    // Rows are composed only while expanded, so a collapsed card holds just the
                    // header.
                    if (showPendingTransactions) {
                        // A null date becomes an empty string; any other date shows as a two-digit
                        // day, a short month name and a four-digit year.
                        state.transactions.forEach { transaction ->
                            PendingTransactionItem(
                                amount = transaction.amount,
                                date = transaction.date?.let { formatLocalDate(it, DateFormatOptions.CustomPattern("dd MMM yyyy")) }
                                    ?: "",
                            )
                        }
                    }
                }
            }
        }
    }
}
