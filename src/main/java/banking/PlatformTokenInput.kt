package banking

/**
 * Input of the long-lived refresh token mutation: the platform (kraken) token to exchange. It is
 * sent under the key "krakenToken".
 */
data class PlatformTokenInput(
    val platformToken: String,
)
