/*
 * Renders a List2 component as an optional heading, followed by an ActionMenu with one row per
 * item in list order. A row shows an icon only when that icon and its URL are present. Clicks pass
 * the item id and its action to onButtonAction.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ActionMenu
import app.ui.actionrow.LeadingContent
import app.ui.actionrow.TrailingContent
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot
import garrevia.domain.BackendAction
import garrevia.domain.Component
import coral.theme.CoralTheme
import androidx.compose.ui.Alignment

@Composable
private fun Heading(text: String) {
    Text(
        text = text,
        color = CoralTheme.colors.headingText,
        style = CoralTheme.typography.heading,
    )
}

@Composable
fun ListContent(
    list: Component.List2,
    onButtonAction: (String, BackendAction) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // Copied into a local so that the null check below can smart-cast it to String.
        val heading = list.heading
        if (heading != null) {
            Heading(heading)
            Spacer(Modifier.height(16.dp))
        }
        ActionMenu {
            // When leadingIcon, trailingIcon or its URL is null, the slot lambda yields null and
            // the row is drawn without that icon.
            list.items.forEach { item ->
                actionRow(
                    text = { item.title },
                    leadingContent = { item.leadingIcon?.url?.let { Icon.RemoteIcon(url = it) } },
                    trailingContent = { item.trailingIcon?.url?.let { TrailingSlot.RemoteIcon(url = it) } },
                    // Items without an action do nothing when clicked.
                    onClick = { item.action?.let { onButtonAction(item.id, it) } },
                )
            }
        }
    }
}
