package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [InfoContainer] under the names the care screens give it: [image] above [title] and
 * [description], and the optional [button] below.
 */
@Composable
fun InfoContainer(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    button: CoralButton? = null,
    image: Int,
    imageContentDescription: String?,
) = InfoContainer(
    icon = image,
    contentDescription = imageContentDescription,
    title = title,
    description = description,
    modifier = modifier,
    button = button,
)
