package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An alert card with [content] as its message and an optional [button]; see [AlertCard]. */
@Composable
fun AlertCard(
    title: String?,
    content: String?,
    alertLevel: AlertLevel,
    modifier: Modifier = Modifier,
    icon: AlertIcon? = null,
    button: ButtonOrLink? = null,
    onButtonTapped: (() -> Unit)? = null,
) = AlertCard(
    title = title,
    message = content,
    modifier = modifier,
    level = alertLevel,
    icon = icon,
    cta = button,
    onCtaClick = onButtonTapped,
)
