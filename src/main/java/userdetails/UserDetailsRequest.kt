package userdetails

/**
 * The contact details sent when the user saves them; pronouns stay null when the form has no such
 * field.
 */
data class UserDetailsRequest(
    val userId: String,
    val mobile: String,
    val email: String,
    val pronouns: String?,
    val firstName: String,
    val lastName: String,
)
