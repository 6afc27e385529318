package app.destinations

/**
 * Arguments needed to render the destination [LordeRioDeeplinkScreenDestination].
 */
data class LordeRioDeeplinkScreenDestinationNavArgs(
    val accountNumber: String,
)
