package app.banking

import M4.X_2
import kotlinx.datetime.LocalDate

/**
 * Every field defaults to X_2.a_2, so callers name only what they set. dateOfBirth uses LocalDate, not
 * String.
 */
data class UpdateUserInput(
    val givenName: X_2<kotlin.String> = X_2.a_2,
    val familyName: X_2<kotlin.String> = X_2.a_2,
    val pronouns: X_2<kotlin.String> = X_2.a_2,
    val email: X_2<kotlin.String> = X_2.a_2,
    val mobile: X_2<kotlin.String> = X_2.a_2,
    val dateOfBirth: X_2<LocalDate> = X_2.a_2,
    val landline: X_2<kotlin.String> = X_2.a_2,
    val userId: X_2<kotlin.String> = X_2.a_2,
    val title: X_2<kotlin.String> = X_2.a_2,
    val details: X_2<List<NamespaceInput>> = X_2.a_2
)
