/*
 * Closed set of connection states: connected, failed, disconnected or searching.
 */
package heatpump.onboarding

sealed interface ConnectionState {
    data object Connected : ConnectionState
    data object Failed : ConnectionState
    data object Disconnected : ConnectionState
    data object Searching : ConnectionState
}
