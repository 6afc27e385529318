package app.banking

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalDate

/**
 * Every field defaults to Optional.Absent, so callers name only what they set. dateOfBirth uses LocalDate, not
 * String.
 */
data class UpdateUserInput(
    val givenName: Optional<kotlin.String?> = Optional.Absent,
    val familyName: Optional<kotlin.String?> = Optional.Absent,
    val pronouns: Optional<kotlin.String?> = Optional.Absent,
    val email: Optional<kotlin.String?> = Optional.Absent,
    val mobile: Optional<kotlin.String?> = Optional.Absent,
    val dateOfBirth: Optional<LocalDate?> = Optional.Absent,
    val landline: Optional<kotlin.String?> = Optional.Absent,
    val userId: Optional<kotlin.String?> = Optional.Absent,
    val title: Optional<kotlin.String?> = Optional.Absent,
    val details: Optional<List<NamespaceInput?>?> = Optional.Absent
)
