package app.ixralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Markdown [content] in [style]. */
@Composable
fun MarkdownText(
    content: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) = MarkdownText(text = content, modifier = modifier, textStyle = style)
