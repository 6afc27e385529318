package app.ixralor

import agreement.UtilityResourcePill
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

/**
 * The standard card with a heading: [title] with the pill of the [inline] resource beside it, then
 * [content] below. An export resource shows the export pill, every other one the import pill.
 */
@Composable
fun StandardCardSurface(
    title: String,
    inline: UtilityResource,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = StandardCardSurface(modifier = modifier) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, style = CoralTheme.typography.cardTitle, color = CoralTheme.colors.onSurface)
            UtilityResourcePill(utilityResource = inline, isImport = inline != UtilityResource.ElectricityExport)
        }
        content()
    }
}
