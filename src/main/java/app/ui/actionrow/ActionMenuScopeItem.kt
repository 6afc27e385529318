package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Adds a text row to the menu under the names the tariff agreement rows use: title is the row's
 * label, leadingIcon its leading content and trailingSlot its trailing content.
 */
fun ActionMenuScope.item(
    title: @Composable () -> String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Icon? = { null },
    trailingSlot: @Composable () -> TrailingSlot? = { null },
    onClick: () -> Unit,
): Boolean = actionRow(
    text = title,
    modifier = modifier,
    leadingContent = leadingIcon,
    trailingContent = trailingSlot,
    onClick = onClick,
)
