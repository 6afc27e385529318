package coralui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme

/**
 * A column header of a table: [text] in the caption style and the secondary text colour.
 */
@Composable
fun HeaderText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = CoralTheme.colors.textSecondary,
        style = CoralTheme.typography.caption,
    )
}
