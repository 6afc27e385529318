package app.design

import androidx.compose.runtime.Composable
import coral.theme.CoralColors
import coral.theme.CoralTheme

/** The design system's tokens as the current theme holds them. */
object DesignTokens {
    val colors: CoralColors
        @Composable
        get() = CoralTheme.colors
}
