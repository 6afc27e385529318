package app.navigation14

/**
 * The customer a staff member opens the app as, given by the token of the masquerade deep link.
 */
data class MasqueradingUser(val token: String)

typealias TokenRoute = MasqueradingUser
