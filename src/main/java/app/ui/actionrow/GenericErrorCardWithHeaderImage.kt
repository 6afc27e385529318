package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [GenericErrorCard] with [headerImage] as its picture, [message] below [title] and [action] (none
 * when null) as its button.
 */
@Composable
fun GenericErrorCard(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    headerImage: Int,
    action: CoralButton?,
) = GenericErrorCard(
    modifier = modifier,
    title = title,
    description = message,
    button = action,
    icon = headerImage,
)
