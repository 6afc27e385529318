package app.destinations

/**
 * Arguments needed to render the destination [ZenvoLorResultsScreenDestination].
 */
data class ZenvoLorResultsScreenDestinationNavArgs(
    val eventId: Int,
)
