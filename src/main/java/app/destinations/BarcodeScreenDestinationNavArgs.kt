package app.destinations

/**
 * Arguments needed to render the destination [BarcodeScreenDestination].
 */
data class BarcodeScreenDestinationNavArgs(
    val deviceId: String,
)
