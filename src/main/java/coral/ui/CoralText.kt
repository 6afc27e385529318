package coral.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * Plain text in the theme's text colour and the given [style].
 */
@Composable
fun CoralText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = CoralTheme.typography.body,
) {
    Text(text = text, modifier = modifier, color = CoralTheme.colors.text, style = style)
}
