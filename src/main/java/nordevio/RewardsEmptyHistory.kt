/*
 * Shows the empty-history message inside a card surface in the theme's card colour, using the
 * shared content lambda as its body.
 */
package nordevio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme

@Composable
fun RewardEmptyHistory(
    modifier: Modifier = Modifier
) {
    StandardCardSurface(
        modifier = modifier,
        color = CoralTheme.colors.card,
        content = RewardsEmptyHistoryComposables.emptyHistoryLambda
    )
}
