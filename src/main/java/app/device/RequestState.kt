package app.device

/**
 * Every case is a data object, so states carry no payload.
 */
sealed class RequestState {
    data object InFlight : RequestState()
    data object Success : RequestState()
    data object Error : RequestState()
    data object Requested : RequestState()
}
