package authmodel

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.datetime.Instant

data class UserToken(
    /**
     * JWT token string
     */
    val token: String,
    /**
     * Refresh token, if any
     */
    val refreshToken: TokenWithExpiry?,
) {
    /**
     * JWT payload parsed from JSON
     */
    @OptIn(ExperimentalEncodingApi::class)
    private val jwtPayloadLazy =
        lazy {
            // Takes the payload segment of header.payload.signature; with no dot, the payload,
            // issuedAt and expiresAt are all null.
            token.split(".").getOrNull(1)?.let { base64 ->
                val decodedJson = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(base64).decodeToString()
                JSON.decodeFromString(JwtPayload.serializer(), decodedJson)
            }
        }
    private val jwtPayload by jwtPayloadLazy

    /**
     * JWT token iat (issued at) field - the moment when the JWT payload was issued
     */
    val issuedAt: Instant?
        get() = jwtPayload?.iat

    /**
     * JWT token exp field - the moment when the JWT expires
     */
    val expiresAt: Instant?
        get() = jwtPayload?.exp

    override fun toString() = "UserToken(token=$token, refreshToken=$refreshToken)"

    private companion object {
        private val JSON =
            Json {
                configureJson()
            }

        private fun JsonBuilder.configureJson() {
            // Other claims are skipped, so only exp and iat are read.
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }
}
