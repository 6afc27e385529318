package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

/** The colours of an action row's content (its title and icons). */
@Immutable
data class ActionRowColors(val contentColor: Color) {
    companion object {
        /** The theme's primary content colour, as the action rows use by default. */
        @Composable
        fun defaults(contentColor: Color = CoralTheme.colors.contentPrimary): ActionRowColors =
            ActionRowColors(contentColor = contentColor)
    }
}
