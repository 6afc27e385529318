/*
 * Separates short-lived tokens from long-lived ones, which carry an org secret.
 */
package authmodel

/**
 * Token lifetimes
 */
sealed class TokenLifetime {
    data object ShortLived : TokenLifetime()

    data class LongLived(
        val orgSecret: String,
    ) : TokenLifetime()
}
