/*
 * Names each Coral theme colour attribute by its resource id. Each property is a getter that
 * returns the R.attr id on every read, and a colour comes only from resolving that id against a
 * theme.
 */
package coral

/**
 * The theme attributes the Coral colours are read from (declared in res/values/coral_attrs.xml).
 */
object Attrs {
    /**
     * The base, primary, secondary and tertiary names are spelled the same as the CoralColors
     * fields that contentColorFor matches on and returns.
     */
    val onBase: Int get() = R.attr.onBase
    val onBaseDim: Int get() = R.attr.onBaseDim
    val base90: Int get() = R.attr.base90
    val base100: Int get() = R.attr.base100
    val baseInverse0: Int get() = R.attr.baseInverse0
    val onBaseInverse: Int get() = R.attr.onBaseInverse
    val primary30: Int get() = R.attr.primary30
    val primary50: Int get() = R.attr.primary50
    val primary80: Int get() = R.attr.primary80
    val onPrimaryTo50: Int get() = R.attr.onPrimaryTo50
    val onPrimaryAbove50: Int get() = R.attr.onPrimaryAbove50
    val onPrimaryAbove50Dim: Int get() = R.attr.onPrimaryAbove50Dim
    val secondary30: Int get() = R.attr.secondary30
    val secondary50: Int get() = R.attr.secondary50
    val secondary80: Int get() = R.attr.secondary80
    val secondary85: Int get() = R.attr.secondary85
    val onSecondaryTo50: Int get() = R.attr.onSecondaryTo50
    val onSecondaryAbove50: Int get() = R.attr.onSecondaryAbove50
    val onSecondaryAbove50Dim: Int get() = R.attr.onSecondaryAbove50Dim
    val tertiary10: Int get() = R.attr.tertiary10
    val tertiary20: Int get() = R.attr.tertiary20
    val onTertiary: Int get() = R.attr.onTertiary
    val baseSuccess: Int get() = R.attr.baseSuccess
    val baseWarning: Int get() = R.attr.baseWarning
    val baseError: Int get() = R.attr.baseError
    /**
     * The ten temperature attributes are in the same order as the parameters of the
     * CoralTemperatureColors builder in coral.theme.xml. That builder maps them slot by slot, for
     * example base to heating50 and high to heating80.
     */
    val temperatureBase: Int get() = R.attr.temperatureBase
    val temperatureHigh: Int get() = R.attr.temperatureHigh
    val temperatureHighest: Int get() = R.attr.temperatureHighest
    val temperatureHotBase: Int get() = R.attr.temperatureHotBase
    val temperatureHotHigh: Int get() = R.attr.temperatureHotHigh
    val temperatureColdBase: Int get() = R.attr.temperatureColdBase
    val temperatureColdHigh: Int get() = R.attr.temperatureColdHigh
    val temperatureAirDryBase: Int get() = R.attr.temperatureAirDryBase
    val temperatureDryBase: Int get() = R.attr.temperatureDryBase
    val temperatureDryHigh: Int get() = R.attr.temperatureDryHigh
    /**
     * The fifteen utility attributes follow the parameter order of the CoralUtilityColors builder.
     * There water, electricity and gas base go to their 50 slots, so utilityGasBase ends up as
     * baseGas50, and the rest fill the other slots in order.
     */
    val utilityWaterBase: Int get() = R.attr.utilityWaterBase
    val utilityElecBase: Int get() = R.attr.utilityElecBase
    val utilityElecHigh: Int get() = R.attr.utilityElecHigh
    val utilitySurestarBase: Int get() = R.attr.utilitySurestarBase
    val utilityGasBase: Int get() = R.attr.utilityGasBase
    val utilityLooped: Int get() = R.attr.utilityLooped
    val utilityLoopedHigh: Int get() = R.attr.utilityLoopedHigh
    val utilityRegenBase: Int get() = R.attr.utilityRegenBase
    val utilityRegenHigh: Int get() = R.attr.utilityRegenHigh
    val utilityRoTwo: Int get() = R.attr.utilityRoTwo
    val utilityBtuBase: Int get() = R.attr.utilityBtuBase
    val utilityBtuHigh: Int get() = R.attr.utilityBtuHigh
    val utilityCombiBase: Int get() = R.attr.utilityCombiBase
    val utilityRvBase: Int get() = R.attr.utilityRvBase
    val utilityChlorine: Int get() = R.attr.utilityChlorine
}
