package navigation4

import account.model.Account

/**
 * Arguments needed to render the destination [OBROVELChangeWiFiScreenDestination].
 */
data class OBROVELChangeWiFiScreenDestinationNavArgs(
    val account: Account,
)
