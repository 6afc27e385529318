package authmodel

/**
 * Credentials used to authenticate
 */
sealed class AuthCredentials {
    /**
     * Custom toString replaces the label and masks secret values; equality and copy stay data-class generated.
     */
    data class EmailPasswordCredentials(
        val email: String,
        val password: String,
    ) : AuthCredentials() {
        override fun toString() = "EmailPassword(email=$email, password=****)"
    }

    data class OrgSecret(
        val orgSecret: String,
    ) : AuthCredentials() {
        override fun toString() = "OrgSecret(orgSecret=****)"
    }

    data class RefreshTokenRequest(
        val refreshToken: String,
    ) : AuthCredentials() {
        override fun toString() = "RefreshToken(refreshToken=****)"
    }
}
