package app.datetime.serializers

import kotlinx.datetime.UtcOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom [KSerializer] to serialize/deserialize [UtcOffset]s.\
 *
 * This serializer represents a [UtcOffset] as its [String] form, as produced by `toString()`.
 *
 * @see UtcOffset
 */
public object UtcOffsetSerializer : KSerializer<UtcOffset> {

    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.UtcOffset", PrimitiveKind.STRING)

    /**
     * Input must match UtcOffset.parse's format; anything else throws instead of defaulting.
     */
    override fun deserialize(decoder: Decoder): UtcOffset {
        return UtcOffset.parse(decoder.decodeString())
    }

    /**
     * Written via toString so deserialize can read it back with parse.
     */
    override fun serialize(encoder: Encoder, value: UtcOffset) {
        encoder.encodeString(value.toString())
    }
}
