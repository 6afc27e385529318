/*
 * Draws one row of a rewards history list: the reward name on the left and, on the right, either a
 * button that opens the reward or a short status label. The Validity value picks the trailing
 * element. Only the Valid and Pending cases show the button, so only they can call onClick. The
 * other cases show expired, cancelled or unknown text. Both helpers are private and are used only
 * by this row.
 */
package nordevio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme
import cylemex.Validity

/**
 * Status label for rewards that cannot be opened, cut to one line with an ellipsis.
 */
@Composable
private fun InvalidText(
    text: String
) {
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CoralTheme.typography.caption
    )
}

@Composable
fun RewardsHistoryRewards(
    rewardName: String,
    validity: Validity,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(CoralTheme.colors.card)
            .padding(horizontal = 20.dp)
    ) {
        // weight(1F) gives the name all the width the trailing element leaves, so a long name is
        // ellipsized rather than pushing the button out of the row.
        Text(
            text = rewardName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp)
                .padding(
                    vertical = 16.dp
                )
                .weight(1F),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.body
        )

        Box(
            modifier = Modifier.padding(vertical = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            when (validity) {
                // Valid and Pending show the same button, so in both states the user can open the
                // reward.
                Validity.Valid -> ViewRewardButton(
                    text = stringResource(R.string.view_reward),
                    onClick = onClick
                )

                Validity.Pending -> ViewRewardButton(
                    text = stringResource(R.string.view_reward),
                    onClick = onClick
                )

                Validity.Expired -> InvalidText(
                    text = stringResource(R.string.expired)
                )

                Validity.Cancelled -> InvalidText(
                    text = stringResource(R.string.cancelled)
                )

                Validity.Unknown -> InvalidText(
                    text = stringResource(R.string.unknown)
                )
            }
        }
    }
}

/**
 * Outlined mini secondary button with a trailing chevron icon; it passes clicks directly to the
 * row's onClick.
 */
@Composable
private fun ViewRewardButton(
    text: String,
    onClick: () -> Unit,
) {
    val icon = painterResource(R.drawable.chevron)

    RoundedRectangularButton(
        text = text,
        trailingIcon = icon,
        variant = ButtonVariant.Outlined,
        size = ButtonSize.Mini,
        style = ButtonStyle.Secondary,
        onClick = onClick
    )
}
