/*
 * Shows a disclaimer string as small text in the secondary color, with no label or layout of its
 * own.
 */
package agreement.details

import androidx.compose.material3.Text
import coral.theme.CoralTheme
import androidx.compose.runtime.Composable

@Composable
internal fun taxDisclaimer(disclaimer: String) {
    Text(
        text = disclaimer,
        style = CoralTheme.typography.bodySmall,
        color = CoralTheme.colors.textSecondary,
    )
}
