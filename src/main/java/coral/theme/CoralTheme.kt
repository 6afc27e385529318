package coral.theme

import androidx.compose.runtime.Composable

/**
 * Each property reads the nearest provided composition-local value, so it can only be read from
 * composable code.
 */
object CoralTheme {

    val colors: CoralColors
        @Composable
        get() = LocalColors.current

    val dimens: CoralDimens
        @Composable
        get() = LocalDimens.current

    val typography: CoralTypography
        @Composable
        get() = LocalTypography.current

    val shapes: CoralShapes
        @Composable
        get() = LocalShapes.current

    val configuration: CoralConfiguration
        @Composable
        get() = LocalConfiguration.current
}
