/*
 * Holds two composable lambdas for the charge history screen: one draws the history title and one
 * draws a "find out more" label for a button row. Each lambda only calls a private composable.
 * Both texts use the theme's primary colour and bodyLarge style. Because the lambdas are vals of
 * an object, every caller reuses the same instance.
 */
package app.chargehistory.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import coral.theme.CoralTheme
import garmebex.GarmeBexStrings

/** Composable lambdas of FlexDeviceChargeHistoryScreen. */
object ComposableSingletons {
    val historyTitleContent: @Composable (() -> Unit) = {
            ChargeHistoryScreenBody()
        }

    val findOutMoreButtonContent: @Composable (RowScope.() -> Unit) = {
            OutlinedButtonContent(this)
        }

    @Composable
    private fun ChargeHistoryScreenBody() {
            // A long title is cut off after two lines and ends with an ellipsis.
            Text(
                stringResource(GarmeBexStrings.historyTitle),
                color = CoralTheme.colors.primary,
                modifier = Modifier.semantics {
                    // Sets where the title falls in accessibility traversal order, compared with
                    // sibling elements.
                    traversalIndex = 0f
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = CoralTheme.typography.bodyLarge,
            )
    }

    @Composable
    private fun OutlinedButtonContent(scope: RowScope) {
            Text(
                stringResource(GarmeBexStrings.findOutMore),
                color = CoralTheme.colors.primary,
                style = CoralTheme.typography.bodyLarge
            )
    }
}
