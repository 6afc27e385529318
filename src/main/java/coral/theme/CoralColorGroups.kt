package coral.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Utility colours for agreement labels: the 50 slot of each utility.
 */
@Stable
public class CoralAgreementColors(utilityColors: CoralUtilityColors) {
    public val electricity: Color = utilityColors.baseElectricity50
    public val gas: Color = utilityColors.baseGas50
    public val water: Color = utilityColors.baseWater50
}

/**
 * Usage chart fills per utility: low is the 30 slot, medium the 50 slot, high the inverse 50 slot.
 */
@Stable
public class CoralUsageChartColors(utilityColors: CoralUtilityColors) {
    public val electricityLow: Color = utilityColors.baseElectricity30
    public val electricityMedium: Color = utilityColors.baseElectricity50
    public val electricityHigh: Color = utilityColors.baseElectricityInverse50
    public val gasLow: Color = utilityColors.baseGas30
    public val gasMedium: Color = utilityColors.baseGas50
    public val gasHigh: Color = utilityColors.baseGasInverse50
    public val waterLow: Color = utilityColors.baseWater30
    public val waterMedium: Color = utilityColors.baseWater50
    public val waterHigh: Color = utilityColors.baseWaterInverse50
}

/**
 * Heat pump heating and cooling colours from the temperature palette.
 */
@Stable
public class CoralHeatPumpColors(temperatureColors: CoralTemperatureColors) {
    public val heating: Color = temperatureColors.heating50
    public val heatingAccent: Color = temperatureColors.heating80
    public val heatingSubtle: Color = temperatureColors.onHeatingAbove50Dim
    public val cooling: Color = temperatureColors.cooling50
    public val coolingAccent: Color = temperatureColors.cooling80
    public val coolingSubtle: Color = temperatureColors.onCoolingAbove50Dim
    public val coolingText: Color = temperatureColors.onCoolingTo50
}

/**
 * Flex device heating and cooling colours: primary is the 80 slot, secondary the 50 slot.
 */
@Stable
public class CoralFlexColors(temperatureColors: CoralTemperatureColors) {
    public val heatingPrimary: Color = temperatureColors.heating80
    public val heatingSecondary: Color = temperatureColors.heating50
    public val coolingPrimary: Color = temperatureColors.cooling80
    public val coolingSecondary: Color = temperatureColors.cooling50
}
