package mobile.kraken.router

/**
 * startDestination is nullable, matching the result type of StartDestinationUseCase.
 */
internal data class RouterViewModelViewState(
    val startDestination: StartDestination?,
    val isLoggedIn: Boolean
)
