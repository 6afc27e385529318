package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The text ActionRowMenuItem under the names the tariff agreement rows use: title is the row's
 * text and trailingSlot its trailing icon.
 */
@Composable
fun ActionRowMenuItem(
    title: String,
    modifier: Modifier,
    leadingIcon: Icon?,
    trailingSlot: TrailingSlot?,
    onClick: () -> Unit,
) = ActionRowMenuItem(
    text = title,
    modifier = modifier,
    leadingIcon = leadingIcon,
    trailingIcon = trailingSlot,
    onClick = onClick,
)
