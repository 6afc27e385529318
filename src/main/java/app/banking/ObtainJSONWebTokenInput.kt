package app.banking

import M4.X_2

/**
 * Every credential defaults to X_2.a_2, and nothing here requires any particular one or
 * combination.
 */
data class ObtainJSONWebTokenInput(
    val email: X_2<kotlin.String> = X_2.a_2,
    val password: X_2<kotlin.String> = X_2.a_2,
    val APIKey: X_2<kotlin.String> = X_2.a_2,
    val organizationSecretKey: X_2<kotlin.String> = X_2.a_2,
    val preSignedKey: X_2<kotlin.String> = X_2.a_2,
    val refreshToken: X_2<kotlin.String> = X_2.a_2
)
