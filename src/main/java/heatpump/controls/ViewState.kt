/*
 * Models three screen states: success, loading, or an error that holds its cause.
 */
package heatpump.controls

private sealed interface ViewState {

    data object SuccessState : ViewState {
        override fun toString() = "Success"
    }

    data object LoadingState : ViewState {
        override fun toString() = "Loading"
    }

    /**
     * As a plain class, each ErrorState is equal only to itself, and its throwable cannot be read
     * from outside.
     */
    class ErrorState(private val e: Throwable) : ViewState
}
