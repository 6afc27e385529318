package mobile.kraken.router

/** Use case for resolving the startup destination on launching the application. */
interface StartDestinationUseCase {
    /**
     * Suspends while providers are consulted; the contract allows null.
     */
    suspend operator fun invoke(): StartDestination?
}
