package app.destinations

/**
 * Arguments needed to render the destination [GroupedOfferSelectionDestination].
 */
data class GroupedOfferSelectionDestinationNavArgs(
    val offerGroupId: Int,
    val shouldUseAlternativeBackend: Boolean,
)
