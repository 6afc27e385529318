package coral.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * The palette that contentColorFor matches against by equality, so two fields with equal colors
 * make lookups ambiguous. isLight defaults to false.
 */
@Stable
public data class CoralColors(
    public val isLight: Boolean = false,
    public val base90: Color,
    public val base100: Color,
    public val onBase: Color,
    public val onBaseDim: Color,
    public val baseInverse0: Color,
    public val onBaseInverse: Color,
    public val primary30: Color,
    public val primary50: Color,
    public val primary80: Color,
    public val onPrimaryTo50: Color,
    public val onPrimaryAbove50: Color,
    public val onPrimaryAbove50Dim: Color,
    public val secondary30: Color,
    public val secondary50: Color,
    public val secondary80: Color,
    public val secondary85: Color,
    public val onSecondaryTo50: Color,
    public val onSecondaryAbove50: Color,
    public val onSecondaryAbove50Dim: Color,
    public val tertiary10: Color,
    public val tertiary20: Color,
    public val onTertiary: Color,
    public val baseSuccess: Color,
    public val baseWarning: Color,
    public val baseError: Color,
    public val temperatureColors: CoralTemperatureColors = CoralTemperatureColors(),
    public val utilityColors: CoralUtilityColors = CoralUtilityColors(),
)
