/*
 * Builds SwitchColors values from theme colours. colors() takes all eight thumb and track colours
 * as arguments with theme defaults and wraps them in a private data class; dimmedColors() calls
 * colors() and overrides five of them.
 */
package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

/**
 * The switch colours of the toggle selectors. colors() gives each segmented-control slot the
 * colour SegmentedControlDefaults.defaultItemColors gives it; dimmedColors() draws the items on
 * the toggle backgrounds instead.
 */
object SwitchColorsDefaults {

    /**
     * Each argument falls back to a theme colour, so callers override only the slots they need;
     * the result is always a DefaultSwitchColors instance.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = CoralTheme.colors.surfaceDisabled,
        checkedTrackColor: Color = CoralTheme.colors.onSurfaceDisabled,
        uncheckedThumbColor: Color = CoralTheme.colors.outline,
        uncheckedTrackColor: Color = CoralTheme.colors.onSurface,
        disabledCheckedThumbColor: Color = CoralTheme.colors.onSurface,
        disabledCheckedTrackColor: Color = CoralTheme.colors.surface,
        disabledUncheckedThumbColor: Color = CoralTheme.colors.surfaceDisabled,
        disabledUncheckedTrackColor: Color = CoralTheme.colors.indicator,
    ): SwitchColors = DefaultSwitchColors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        disabledCheckedThumbColor = disabledCheckedThumbColor,
        disabledCheckedTrackColor = disabledCheckedTrackColor,
        disabledUncheckedThumbColor = disabledUncheckedThumbColor,
        disabledUncheckedTrackColor = disabledUncheckedTrackColor,
    )

    /**
     * Only five slots are replaced here; checkedThumbColor, disabledCheckedTrackColor and
     * disabledUncheckedThumbColor keep the defaults of colors().
     */
    @Composable
    fun dimmedColors(): SwitchColors = colors(
        checkedTrackColor = CoralTheme.colors.toggleBackgroundDisabled,
        uncheckedThumbColor = CoralTheme.colors.toggleBackgroundOn,
        uncheckedTrackColor = CoralTheme.colors.toggleBackgroundOff,
        disabledCheckedThumbColor = CoralTheme.colors.toggleBackgroundDisabled,
        disabledUncheckedTrackColor = CoralTheme.colors.onPrimary,
    )

    /**
     * Being a data class, two instances with the same eight colours compare equal. Its private
     * visibility means callers see only the SwitchColors type.
     */
    private data class DefaultSwitchColors(
        override val checkedThumbColor: Color,
        override val checkedTrackColor: Color,
        override val uncheckedThumbColor: Color,
        override val uncheckedTrackColor: Color,
        override val disabledCheckedThumbColor: Color,
        override val disabledCheckedTrackColor: Color,
        override val disabledUncheckedThumbColor: Color,
        override val disabledUncheckedTrackColor: Color,
    ) : SwitchColors
}
