package coral.theme.xml

import coral.theme.CoralTemperatureColors
import coral.theme.CoralUtilityColors

import androidx.compose.ui.graphics.Color

/**
 * The temperature colours under the names of the theme attributes they are read from (xmlColors),
 * each put in the slot of the same order.
 */
fun CoralTemperatureColors(
    base: Color,
    high: Color,
    highest: Color,
    hotBase: Color,
    hotHigh: Color,
    coldBase: Color,
    coldHigh: Color,
    airDryBase: Color,
    dryBase: Color,
    dryHigh: Color,
): CoralTemperatureColors = CoralTemperatureColors(
    heating50 = base,
    heating80 = high,
    onHeatingTo50 = highest,
    onHeatingAbove50 = hotBase,
    onHeatingAbove50Dim = hotHigh,
    cooling50 = coldBase,
    cooling80 = coldHigh,
    onCoolingTo50 = airDryBase,
    onCoolingAbove50 = dryBase,
    onCoolingAbove50Dim = dryHigh,
)

/**
 * The utility colours under the names of the theme attributes they are read from (xmlColors):
 * water, electricity and gas go to their own base slots, the other attributes fill the remaining
 * slots in order.
 */
fun CoralUtilityColors(
    waterBase: Color,
    elecBase: Color,
    elecHigh: Color,
    surestarBase: Color,
    gasBase: Color,
    looped: Color,
    loopedHigh: Color,
    regenBase: Color,
    regenHigh: Color,
    roTwo: Color,
    btuBase: Color,
    btuHigh: Color,
    combiBase: Color,
    rvBase: Color,
    chlorine: Color,
): CoralUtilityColors = CoralUtilityColors(
    baseElectricity30 = surestarBase,
    baseElectricity50 = elecBase,
    baseElectricityInverse50 = elecHigh,
    baseElectricityPattern30 = looped,
    baseElectricityPattern10 = loopedHigh,
    baseGas30 = regenBase,
    baseGas50 = gasBase,
    baseGasInverse50 = regenHigh,
    baseGasPattern30 = roTwo,
    baseGasPattern10 = btuBase,
    baseWater30 = btuHigh,
    baseWater50 = waterBase,
    baseWaterInverse50 = combiBase,
    baseWaterPattern30 = rvBase,
    baseWaterPattern10 = chlorine,
)
