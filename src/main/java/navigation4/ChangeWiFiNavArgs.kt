package navigation4

/**
 * Arguments of the in-home display Wi-Fi change graph: those of its start screen.
 */
typealias ChangeWiFiNavArgs = OBROVELChangeWiFiScreenDestinationNavArgs
