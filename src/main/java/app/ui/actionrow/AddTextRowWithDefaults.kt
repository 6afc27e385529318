package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Adds a text row with the menu's defaults: no description, and no leading or trailing content
 * unless given. [trailingSlot] is the trailing content under the name some menus pass it by.
 */
fun ActionMenuScope.addTextRowWithDefaults(
    text: @Composable () -> String,
    modifier: Modifier = Modifier,
    leading: @Composable () -> Icon? = { null },
    trailing: @Composable () -> TrailingSlot? = { null },
    trailingSlot: @Composable () -> TrailingSlot? = trailing,
    onClick: () -> Unit,
): Boolean = actionRow(
    text = text,
    modifier = modifier,
    leadingContent = leading,
    trailingContent = trailingSlot,
    onClick = onClick,
)
