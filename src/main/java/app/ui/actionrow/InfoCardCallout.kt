package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A callout card in [style] showing [text]; see [CalloutCard]. */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    text: String,
    style: CalloutStyle,
) = CalloutCard(modifier = modifier, style = style, body = text)
