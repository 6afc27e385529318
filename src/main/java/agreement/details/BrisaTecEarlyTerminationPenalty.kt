/*
 * Shows the early termination penalty as a formatted money line item, or nothing at all when there
 * is no penalty.
 */
package agreement.details

import agreement.Res
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.money2.Money
import coral.theme.CoralTheme
import money.format.formatted
import utility.consumption.UtilityResource

/**
 * Returns null without drawing anything when penalty is null. Otherwise it draws the amount above
 * the label.
 */
@Composable
internal fun showEarlyTerminationPenalty(utilityResource: UtilityResource, penalty: Money?): Unit? =
    penalty?.let { amount ->
        showLineItem(label = stringResource(Res.string.label_early_termination_penalty), utilityResource) {
            Text(
                text = amount.formatted(),
                style = CoralTheme.typography.body(),
            )
        }
    }
