package mobile.kraken.router

/**
 * Provides a [StartDestination] based on a concretion of this class.
 *
 * Note: by returning [null], this provider discards the possibility to provide a [StartDestination].
 */
abstract class StartDestinationProvider {
    /**
     * Return null to let the next provider or the default decide.
     */
    abstract suspend fun invoke(isLoggedIn: Boolean): StartDestination?
}
