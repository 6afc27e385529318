package app.destinations

import agreement.BrisaTec

/**
 * Arguments needed to render the destination [BrisaTecDetailsScreenDestination].
 */
data class BrisaTecDetailsScreenDestinationNavArgs(
    val agreement: BrisaTec,
)
