/*
 * Shows the localized missing-rates message as one block of medium body text in the primary color,
 * with no state or layout of its own.
 */
package agreement.details

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import agreement.MessageIds
import coral.theme.CoralTheme
import androidx.compose.runtime.Composable

@Composable
fun missingRatesBody() {
    Text(
        text = stringResource(MessageIds.missingRatesMessage),
        style = CoralTheme.typography.bodyMedium,
        color = CoralTheme.colors.textPrimary,
    )
}
