/*
 * Gives composables one entry point to the theme values: each getter reads the current value of a
 * composition local, so it must run during composition. LocalDimens and LocalShapes throw if no
 * value was provided above the caller.
 */
package coral.theme

import androidx.compose.runtime.Composable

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

    // Some screens name the dimens "dimensions" and read the type styles through a call.
    val dimensions: CoralDimens
        @Composable
        get() = LocalDimens.current

    /**
     * Same object as dimens and dimensions, read from the same local.
     */
    val spacing: CoralDimens
        @Composable
        get() = LocalDimens.current

    val textStyles: CoralTypography
        @Composable
        get() = LocalTypography.current

    /**
     * The JvmName keeps this method's JVM name apart from the getter of the typography property,
     * which already compiles to getTypography.
     */
    @JvmName("typographyOf")
    @Composable
    fun getTypography(): CoralTypography = typography

    val shapes: CoralShapes
        @Composable
        get() = LocalShapes.current

    val configuration: CoralConfiguration
        @Composable
        get() = LocalConfiguration.current
}
