package coral

import app.resources.R

/**
 * The theme attributes the Coral colours are read from, by the names the colour scheme uses.
 */
object Attrs {
    val base100: Int = R.attr.base100
    val base90: Int = R.attr.base90
    val baseError: Int = R.attr.baseError
    val baseInverse0: Int = R.attr.baseInverse0
    val baseSuccess: Int = R.attr.baseSuccess
    val baseWarning: Int = R.attr.baseWarning
    val onBase: Int = R.attr.onBase
    val onBaseDim: Int = R.attr.onBaseDim
    val onBaseInverse: Int = R.attr.onBaseInverse
    val onPrimaryAbove50: Int = R.attr.onPrimaryAbove50
    val onPrimaryAbove50Dim: Int = R.attr.onPrimaryAbove50Dim
    val onPrimaryTo50: Int = R.attr.onPrimaryTo50
    val onSecondaryAbove50: Int = R.attr.onSecondaryAbove50
    val onSecondaryAbove50Dim: Int = R.attr.onSecondaryAbove50Dim
    val onSecondaryTo50: Int = R.attr.onSecondaryTo50
    val onTertiary: Int = R.attr.onTertiary
    val primary30: Int = R.attr.primary30
    val primary50: Int = R.attr.primary50
    val primary80: Int = R.attr.primary80
    val secondary30: Int = R.attr.secondary30
    val secondary50: Int = R.attr.secondary50
    val secondary80: Int = R.attr.secondary80
    val secondary85: Int = R.attr.secondary85
    val temperatureAirDryBase: Int = R.attr.temperatureAirDryBase
    val temperatureBase: Int = R.attr.temperatureBase
    val temperatureColdBase: Int = R.attr.temperatureColdBase
    val temperatureColdHigh: Int = R.attr.temperatureColdHigh
    val temperatureDryBase: Int = R.attr.temperatureDryBase
    val temperatureDryHigh: Int = R.attr.temperatureDryHigh
    val temperatureHigh: Int = R.attr.temperatureHigh
    val temperatureHighest: Int = R.attr.temperatureHighest
    val temperatureHotBase: Int = R.attr.temperatureHotBase
    val temperatureHotHigh: Int = R.attr.temperatureHotHigh
    val tertiary10: Int = R.attr.tertiary10
    val tertiary20: Int = R.attr.tertiary20
    val utilityBtuBase: Int = R.attr.utilityBtuBase
    val utilityBtuHigh: Int = R.attr.utilityBtuHigh
    val utilityChlorine: Int = R.attr.utilityChlorine
    val utilityCombiBase: Int = R.attr.utilityCombiBase
    val utilityElecBase: Int = R.attr.utilityElecBase
    val utilityElecHigh: Int = R.attr.utilityElecHigh
    val utilityGasBase: Int = R.attr.utilityGasBase
    val utilityLooped: Int = R.attr.utilityLooped
    val utilityLoopedHigh: Int = R.attr.utilityLoopedHigh
    val utilityRegenBase: Int = R.attr.utilityRegenBase
    val utilityRegenHigh: Int = R.attr.utilityRegenHigh
    val utilityRoTwo: Int = R.attr.utilityRoTwo
    val utilityRvBase: Int = R.attr.utilityRvBase
    val utilitySurestarBase: Int = R.attr.utilitySurestarBase
    val utilityWaterBase: Int = R.attr.utilityWaterBase
}
