package session

/**
 * What the app keeps about the signed-in user's session: their id and email, as last loaded from
 * the backend, or null while no user has been loaded.
 */
interface SessionState {
    /** The signed-in user's id, or null. */
    val userId: String?

    /** The signed-in user's email, or null. */
    val email: String?

    /** The id the customer's account is known by (the user's customer id), or null. */
    val accountId: String?

    /** The signed-in user's id, or null. */
    fun userId(): String? = userId

    /** Keeps the loaded user's id and email; nulls clear them. */
    fun setUser(userId: String?, email: String?)
}
