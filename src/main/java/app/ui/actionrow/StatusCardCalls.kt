package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The status card showing [asset] and [message], with the optional [ctaAction] button. */
@Composable
fun statusCard(
    asset: Asset,
    message: String,
    modifier: Modifier = Modifier,
    ctaAction: StatusAction? = null,
) = StatusCard(icon = asset, message = message, modifier = modifier, action = ctaAction)

/** A status card button by its text, style and click handler; enabled unless [enabled] is false. */
fun StatusAction(
    text: String,
    buttonStyle: ButtonStyle,
    onClick: () -> Unit,
    enabled: Boolean = true,
): StatusAction = StatusAction(
    title = text,
    style = when (buttonStyle) {
        ButtonStyle.Primary -> ButtonStyle2.Primary
        else -> ButtonStyle2.Secondary
    },
    action = onClick,
    isEnabled = enabled,
)
