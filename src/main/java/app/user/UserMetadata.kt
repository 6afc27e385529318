/*
 * Holds the readings of a user's given name and family name as a plain value type.
 */
package app.user

data class UserMetadata(
    val givenNameReading: String,
    val familyNameReading: String,
)
