/*
 * Closed set of request phases, each a payload-free singleton object.
 */
package app.device

sealed class RequestState {
    data object InFlight : RequestState()
    data object Sent : RequestState()
    data object Failed : RequestState()
    data object AwaitingConfirmation : RequestState()
}
