/*
 * Pairs a required connection status with a power reading that may be null.
 */
package energy.octopus.network.model

data class InverterStatus(
    val connectionStatus: ConnectionStatus,
    val power: Long?,
)
