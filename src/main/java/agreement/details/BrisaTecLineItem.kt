/*
 * Lays out a line item as a column: the caller's content sits on top, and the label sits below it
 * in the utility resource's label colour.
 */
package agreement.details

import agreement.labelColor
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
internal fun showLineItem(
    label: String,
    utilityResource: UtilityResource,
    content: @Composable () -> Unit,
) {
    Column {
        content.invoke()
        Text(
            text = label,
            color = utilityResource.labelColor(),
            style = CoralTheme.typography.label()
        )
    }
}
