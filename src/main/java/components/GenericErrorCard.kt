package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.CoralButton

/**
 * The standard error card ([app.ui.actionrow.GenericErrorCard]) with [text] as its description,
 * an optional [button] and [icon] in place of the default error icon.
 */
@Composable
fun GenericErrorCard(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    button: CoralButton? = null,
    icon: Int,
) {
    app.ui.actionrow.GenericErrorCard(
        modifier = modifier,
        title = title,
        description = text,
        button = button,
        icon = icon,
    )
}
