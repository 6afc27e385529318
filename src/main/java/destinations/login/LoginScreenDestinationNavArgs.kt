package destinations.login

import app.navigation14.MasqueradingUser

/**
 * Arguments needed to render the destination [LoginScreenDestination].
 */
data class LoginScreenDestinationNavArgs(
    val masqueradingUser: MasqueradingUser? = null,
)
