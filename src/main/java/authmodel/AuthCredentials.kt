package authmodel

/**
 * Credentials used to authenticate
 */
sealed class AuthCredentials {
    /**
     * Custom toString replaces only the label; equality and copy stay data-class generated.
     */
    data class EmailPasswordCredentials(
        val email: String,
        val password: String,
    ) : AuthCredentials() {
        override fun toString() = "EmailPassword(email=$email, password=$password)"
    }

    data class OrgSecret(
        val orgSecret: String,
    ) : AuthCredentials()

    data class RefreshTokenRequest(
        val refreshToken: String,
    ) : AuthCredentials() {
        override fun toString() = "RefreshToken(refreshToken=$refreshToken)"
    }
}
