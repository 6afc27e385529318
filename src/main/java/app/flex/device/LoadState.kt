/*
 * Represents a load as Loading, Success, or Failure carrying the thrown error.
 */
package app.flex.device

sealed interface LoadState {
    data object Loading : LoadState
    data object Success : LoadState
    class Failure(val e: Throwable) : LoadState
}
