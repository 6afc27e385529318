/*
 * Tracks a request as Loading, Success, or Failure holding the raised Throwable.
 */
package app.flex.device

sealed interface NetworkState {
    data object Loading : NetworkState
    data object Success : NetworkState
    class Failure(val e: Throwable) : NetworkState
}
