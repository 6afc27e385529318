package authmodel

import kotlinx.datetime.Instant

/**
 * Token + expiry time, used for refresh tokens
 */
data class TokenWithExpiry(
    val token: String,
    val validUntil: Instant,
) {
    /**
     * Labelled RefreshToken because this type holds refresh tokens.
     */
    override fun toString() = "RefreshToken(token=****, validUntil=$validUntil)"
}
