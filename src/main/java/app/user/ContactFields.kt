package app.user

/**
 * Data class representing the fields of a contact.
 */
data class ContactFields(
    val givenName: String,
    val givenNamePronunciation: String?,
    val familyName: String,
    val familyNamePronunciation: String?,
    val email: String,
    val mobile: String,
    val pronouns: String?,
)
