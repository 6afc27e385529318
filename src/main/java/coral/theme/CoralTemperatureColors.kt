/*
 * Groups the heating and cooling colors with the colors for content drawn on them; every entry
 * defaults to Color.Unspecified, so a theme sets only what it uses.
 */
package coral.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy() can override single entries of an instance.
 */
data class CoralTemperatureColors(
    val heating50: Color = Color.Unspecified,
    val heating80: Color = Color.Unspecified,
    val onHeatingTo50: Color = Color.Unspecified,
    val onHeatingAbove50: Color = Color.Unspecified,
    val onHeatingAbove50Dim: Color = Color.Unspecified,

    val cooling50: Color = Color.Unspecified,
    val cooling80: Color = Color.Unspecified,
    val onCoolingTo50: Color = Color.Unspecified,
    val onCoolingAbove50: Color = Color.Unspecified,
    val onCoolingAbove50Dim: Color = Color.Unspecified,
)
