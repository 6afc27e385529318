/*
 * Decodes a JWT-style token's payload, reads its iss claim and maps that issuer's domain onto the
 * first available kraken whose test or prod base URL shares it. Every failure, including an
 * unmatched domain, ends as TokenInspectionException.
 */
package masquerade

import krakens.AvailableKrakens
import kotlinx.serialization.json.Json
import masquerade.TokenInspector.Attributes
import masquerade.TokenInspector.Body
import masquerade.TokenInspector.TokenInspectionException
import kotlin.io.encoding.Base64

internal class TokenInspectorImpl(
    private val getAvailableKrakensUseCase: AvailableKrakens
) : TokenInspector {

    /**
     * Being a getter, each access builds a new Json; payload claims besides iss are ignored.
     */
    private val json get() = Json { ignoreUnknownKeys = true; isLenient = true }

    override fun inspect(token: String): Attributes {
        return try {
            // Index 1 is the payload segment; a token without a dot throws here and is rewrapped
            // below.
            val jwtBodyEncoded = token.split(".")[1]
            val decodedBody = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(jwtBodyEncoded).decodeToString()
            val body = json.decodeFromString<Body>(decodedBody)
            val tokenDomain = extractDomain(body.iss)
            getAvailableKrakensUseCase()
                .firstNotNullOfOrNull { kraken ->
                    if (extractDomain(url = kraken.membership.test.baseUrl) == tokenDomain) {
                        Attributes(
                            kraken = kraken,
                            isTest = true,
                        )
                    } else if (extractDomain(url = kraken.membership.prod.baseUrl) == tokenDomain) {
                        Attributes(
                            kraken = kraken,
                            isTest = false,
                        )
                    } else {
                        null
                    }
                } ?: throw TokenInspectionException("Unsupported domain: $tokenDomain")
        } catch (e: Throwable) {
            // This also catches the unsupported-domain exception, so its text follows this generic
            // prefix.
            var msg = "Decoded token: $token is not in expected format."
            if (e.message != null) {
                msg += " ${e.message}"
            }
            throw TokenInspectionException(msg)
        }
    }
}
