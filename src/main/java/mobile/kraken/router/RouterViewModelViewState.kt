/*
 * Pairs a nullable start destination with whether the user is logged in.
 */
package mobile.kraken.router

data class RouterViewModelViewState(
    val startDestination: StartDestination?,
    val isLoggedIn: Boolean
)
