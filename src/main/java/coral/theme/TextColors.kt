package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The text colour that goes with a content colour of the theme: primary and secondary content
 * colours give the primary and secondary text colours; any other colour is used for text as it is.
 */
@Composable
fun Color.toTextColor(): Color {
    val colors = CoralTheme.colors
    return when (this) {
        colors.contentPrimary -> colors.textPrimary
        colors.contentSecondary -> colors.textSecondary
        else -> this
    }
}
