package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * A row of an action menu with a styled label: the description shows under the label, the menu's
 * tint colours the row's content, and a null leading or trailing content leaves that slot empty.
 */
@Composable
fun ActionRowMenuItem(
    label: AnnotatedString,
    modifier: Modifier = Modifier,
    description: String? = null,
    rowIconTint: Color,
    leadingContent: Icon? = null,
    trailingContent: TrailingSlot? = null,
    onClick: () -> Unit,
) = ActionRowMenuItem(
    text = label,
    modifier = modifier,
    subtitle = description,
    contentColor = rowIconTint,
    leadingIcon = leadingContent,
    trailingIcon = trailingContent,
    onClick = onClick,
)

/** The same row with a plain label. */
@Composable
fun ActionRowMenuItem(
    label: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    rowIconTint: Color,
    leadingContent: Icon? = null,
    trailingContent: TrailingSlot? = null,
    onClick: () -> Unit,
) = ActionRowMenuItem(
    text = label,
    modifier = modifier,
    subtitle = description,
    contentColor = rowIconTint,
    leadingIcon = leadingContent,
    trailingIcon = trailingContent,
    onClick = onClick,
)

/** The icon at the start of an action row. */
@Composable
fun ActionRowIcon(icon: Icon) = LeadingContent(content = icon)
