package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [AlertCard] under the name and parameter names some screens use: [description] is the message
 * and [action] the optional button or link, [onClick] its handler.
 */
@Composable
fun alertCard(
    title: String?,
    description: String?,
    modifier: Modifier = Modifier,
    alertLevel: AlertLevel = AlertLevel.Default,
    alertIcon: AlertIcon? = null,
    action: ButtonOrLink? = null,
    onClick: (() -> Unit)? = null,
) = AlertCard(
    title = title,
    message = description,
    modifier = modifier,
    level = alertLevel,
    icon = alertIcon,
    cta = action,
    onCtaClick = onClick,
)
