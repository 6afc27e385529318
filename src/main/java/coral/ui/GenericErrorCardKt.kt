package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An error card with a title, a message and an optional call to action: the [GenericError]
 * layout with the message as its description.
 */
@Composable
fun GenericErrorCard(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    action: ToolbarAction? = null,
) {
    GenericError(
        modifier = modifier,
        title = title,
        description = message,
        action = action,
    )
}
