/*
 * Connection status with only two values, ONLINE and OFFLINE.
 */
package energy.octopus.network.model

enum class ConnectionStatus {
    ONLINE,
    OFFLINE,
}
