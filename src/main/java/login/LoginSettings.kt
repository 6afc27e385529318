package login

/**
 * What the app remembers about the sign-in: whether a user is signed in, and whether the session
 * is a masquerade (staff acting as a customer), in which case changes may be refused.
 */
interface LoginSettings {
    /** The session is a masquerade. */
    val isMasquerading: Boolean

    /** Requests that change data are refused in this masquerade session. */
    val isMasqueradeRestricted: Boolean

    fun setLoggedIn(loggedIn: Boolean)

    /** The masquerade session limits (such as its timeout) apply. */
    fun isEnabled(): Boolean
}
