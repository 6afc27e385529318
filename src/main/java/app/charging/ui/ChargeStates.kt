/*
 * Nests every card and header picture inside one sealed interface, so callers name them as
 * ChargeStates members and a when over ChargeStates can be checked for exhaustiveness. The static
 * pictures are ChargeStates only through ChargingIcon.
 */
package app.charging.ui

/**
 * The pictures a flex device's status card and header can show. Every state is either a static
 * [ChargingIcon] or an animated [SpinnerVisual].
 */
sealed interface ChargeStates {
    /**
     * Status pictures; as ChargingIcons, these and the icons below can also be a charging plan
     * period's icon.
     */
    data object Boosting : ChargingIcon
    data object NotPluggedIn : ChargingIcon
    data object ReadyForTest : ChargingIcon
    data object SetupComplete : ChargingIcon
    data object TormeVikOff : ChargingIcon
    data object TormeVikInProgress : ChargingIcon
    data object SmartControlReady : ChargingIcon
    data object SomethingWrong : ChargingIcon
    data object TestChargeFailed : ChargingIcon
    data object Testing : ChargingIcon
    data object Charging : ChargingIcon
    data object Discharging : ChargingIcon
    data object Disconnected : ChargingIcon
    data object BatteryIdle : ChargingIcon
    data object FinishSignUp : ChargingIcon
    data object HangInThere : ChargingIcon
    data object SaveMoney : ChargingIcon
    data object AdjustTemperature : ChargingIcon
    data object ConnectionPaused : ChargingIcon
    data object SolarConnected : ChargingIcon

    data object ChargingPlug : ChargingIcon
    data object CheckMarkFilled : ChargingIcon
    data object ElectricalBoltOff : ChargingIcon
    data object ElectricalBoltOn : ChargingIcon
    data object ExclamationMarkTriangle : ChargingIcon
    data object Idle : ChargingIcon
    data object TestTube : ChargingIcon
    data object GridIcon : ChargingIcon
    data object HomeIcon : ChargingIcon
    data object ExportIcon : ChargingIcon
    data object SunIcon : ChargingIcon

    /**
     * Implements ChargeStates directly, and SpinnerVisual, which does not extend ChargeStates, so
     * it is the only member that is not a ChargingIcon.
     */
    data object LoadingSpinner : ChargeStates, SpinnerVisual
}
