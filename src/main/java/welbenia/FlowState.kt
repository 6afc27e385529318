package welbenia

/**
 * Direction of the energy flow of an inverter's battery.
 */
sealed interface FlowState {
    /** Battery is charging. */
    data class Charging ( val chargingFrom: ChargingSource ) : FlowState

    /** Battery is discharging. */
    data class Discharging ( val dischargingTo: DischargeTarget ) : FlowState

    /** A battery power reading exists, but no charging or discharging state could be derived from the readings. */
    data object Idle : FlowState

    /** Online, but without a battery power reading. */
    data object Connected : FlowState

    /** Reported offline. */
    data object Disconnected : FlowState
}
