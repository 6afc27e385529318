/*
 * Four stateless singleton states for the charger connection, compared by identity or exhaustive
 * when.
 */
package charger.onboarding

sealed interface ConnectionState {
    public data object SearchingState : ConnectionState
    public data object DisconnectedState : ConnectionState
    public data object ConnectedState : ConnectionState
    public data object FailedState : ConnectionState
}
