package authmodel

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Payload part of a JWT (header.payload.signature)
 */
@Serializable
internal class JwtPayload(
    /**
     * Serialized as epoch seconds
     */
    @Serializable(with = InstantSerializer::class)
    val exp: Instant?,
    @Serializable(with = InstantSerializer::class)
    val iat: Instant?,
)
