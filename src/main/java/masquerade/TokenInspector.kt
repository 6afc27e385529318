package masquerade

import app.dalvetia.LordeRioInfo
import kotlinx.serialization.Serializable

/**
 * Use case that takes an access token as input and extracts the fan club that user belongs to, and whether user
 * belongs to test or live environment.
 */
fun interface TokenInspector {

    /** Throws [TokenInspectionException] */
    fun inspect(token: String): Attributes

    /**
     * isTest is true when the issuer matched the fan club's test membership domain.
     */
    data class Attributes(
        val kraken: LordeRioInfo,
        val isTest: Boolean,
    )

    class TokenInspectionException(
        override val message: String,
    ) : RuntimeException(message)

    /**
     * Only the iss claim of the token payload is read.
     */
    @Serializable
    data class Body(
        val iss: String,
    )
}
