/*
 * Draws one card of the agreement details: a full-width themed surface holding a padded column,
 * with the title in the utility resource's label colour above the caller's content.
 */
package agreement.details

import agreement.labelColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

/**
 * A card of the agreement details: its title in the colour of the utility, then the content.
 */
@Composable
fun Confirmation(
    title: String,
    utilityResource: UtilityResource,
    content: @Composable () -> Unit,
) {
    // The surface sets the card's shape and colours, and contentColor makes onSurface the default
    // colour for text drawn inside content.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = CoralTheme.shapes.card,
        color = CoralTheme.colors.surface,
        contentColor = CoralTheme.colors.onSurface,
    ) {
        // 16dp of padding inside the card, and 8dp between the title and each child that content
        // emits straight into this column.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = title,
                style = CoralTheme.typography.title,
                color = utilityResource.labelColor(),
            )
            content()
        }
    }
}
