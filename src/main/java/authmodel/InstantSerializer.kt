/*
 * Serializes kotlinx-datetime Instants as whole epoch seconds, the form used by the JWT exp and
 * iat fields.
 */
package authmodel

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Instant encoded as epoch seconds
internal object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder) = Instant.fromEpochSeconds(decoder.decodeLong())

    /**
     * Encoding drops sub-second precision: an Instant 100.7 seconds after the epoch encodes as 100
     * and decodes as exactly 100.
     */
    override fun serialize(
        encoder: Encoder,
        value: Instant,
    ) = encoder.encodeLong(value.epochSeconds)
}
