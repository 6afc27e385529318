package user

/**
 * The signed-in user, as the backend's viewer query returns them.
 */
data class User(
    val userId: String,
    val preferredName: String?,
    val givenName: String?,
    val familyName: String?,
    val email: String?,
    val mobile: String?,
    val pronouns: String?,
) {
    /** The name the app greets the user by: the preferred name, else the given name. */
    val userName: String get() = preferredName?.takeIf { it.isNotBlank() } ?: givenName.orEmpty()

    /** The id the user is known by as a customer. */
    val customerId: CustomerId get() = CustomerId(userId)
}

/** The id a customer is known by, e.g. to support. */
@JvmInline
value class CustomerId(val id: String)
