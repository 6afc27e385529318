package app.banking

import com.apollographql.apollo.api.Optional


/**
 * Every credential defaults to Optional.Absent, and nothing here requires any particular one or
 * combination.
 */
data class ObtainJSONWebTokenInput(
    val email: Optional<kotlin.String?> = Optional.Absent,
    val password: Optional<kotlin.String?> = Optional.Absent,
    val apiKey: Optional<kotlin.String?> = Optional.Absent,
    val organizationSecretKey: Optional<kotlin.String?> = Optional.Absent,
    val preSignedKey: Optional<kotlin.String?> = Optional.Absent,
    val refreshToken: Optional<kotlin.String?> = Optional.Absent
)
