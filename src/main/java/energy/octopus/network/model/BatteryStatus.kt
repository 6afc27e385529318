/*
 * Pairs a connection status with optional power and state-of-charge values held as whole numbers.
 */
package energy.octopus.network.model

data class BatteryStatus(
    val connectionStatus: ConnectionStatus,
    val power: Long?,
    val stateOfCharge: Long?,
)
