/*
 * Five possible connection states, each a single data object instance, so checks use is or ==.
 */
package app.devicesetup.state

sealed interface ConnectionState {
    data object Idle : ConnectionState

    data object Connecting : ConnectionState

    data object Failed : ConnectionState

    data object Connected : ConnectionState

    data object Disconnected : ConnectionState
}
