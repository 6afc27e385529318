/*
 * Groups colors for electricity, gas and water, each with the same five suffixes: 30, 50,
 * Inverse50, Pattern30 and Pattern10. Every entry defaults to Color.Unspecified.
 */
package coral.theme

import androidx.compose.ui.graphics.Color

/**
 * Equality and copy come from the data class, so two instances holding the same fifteen colors
 * compare equal.
 */
data class CoralUtilityColors(
    val baseElectricity30: Color = Color.Unspecified,
    val baseElectricity50: Color = Color.Unspecified,
    val baseElectricityInverse50: Color = Color.Unspecified,
    val baseElectricityPattern30: Color = Color.Unspecified,
    val baseElectricityPattern10: Color = Color.Unspecified,
    val baseGas30: Color = Color.Unspecified,
    val baseGas50: Color = Color.Unspecified,
    val baseGasInverse50: Color = Color.Unspecified,
    val baseGasPattern30: Color = Color.Unspecified,
    val baseGasPattern10: Color = Color.Unspecified,
    val baseWater30: Color = Color.Unspecified,
    val baseWater50: Color = Color.Unspecified,
    val baseWaterInverse50: Color = Color.Unspecified,
    val baseWaterPattern30: Color = Color.Unspecified,
    val baseWaterPattern10: Color = Color.Unspecified

)
