/*
 * Models a connection as idle, searching or failed, or as connected or disconnected with the
 * NetworkType involved.
 */
package app.charger.changewifi

import app.bluetooth.NetworkType

sealed interface ConnectionState {
    data object Idle: ConnectionState
    data object Searching: ConnectionState
    data object Failed: ConnectionState
    data class Disconnected(val networkOption: NetworkType) : ConnectionState
    data class Connected(val networkOption: NetworkType) : ConnectionState
}
