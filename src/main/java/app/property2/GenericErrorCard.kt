package app.property2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.CoralButton

/**
 * The standard error card ([app.ui.actionrow.GenericErrorCard]) with a title, a subtitle as its
 * description, a primary action button and an image in place of the default error icon.
 */
@Composable
fun GenericErrorCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    primaryAction: CoralButton? = null,
    image: Int,
) {
    app.ui.actionrow.GenericErrorCard(
        modifier = modifier,
        title = title,
        description = subtitle,
        button = primaryAction,
        icon = image,
    )
}
