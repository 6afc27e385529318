package heatpump.controls

/**
 * Where one of the controls screen's requests stands.
 */
sealed interface NetworkState {
    data object LoadingState : NetworkState

    data object SuccessState : NetworkState

    /** The request failed with [cause]. */
    data class ErrorState(val cause: Throwable) : NetworkState
}
