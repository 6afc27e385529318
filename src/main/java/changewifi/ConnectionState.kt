/*
 * Five link states, from idle through searching and connected to disconnected or failed, visible
 * only within the module.
 */
package changewifi

internal sealed interface ConnectionState {
    data object Idle : ConnectionState
    data object Searching : ConnectionState
    data object Connected : ConnectionState
    data object Disconnected : ConnectionState
    data object Failed : ConnectionState
}
