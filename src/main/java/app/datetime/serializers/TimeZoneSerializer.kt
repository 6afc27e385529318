package app.datetime.serializers

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom [KSerializer] to serialize/deserialize [TimeZone]s.\
 *
 * This serializer represents a [TimeZone] as a [String] timezone ID.\
 * For example: `"Europe/Berlin"` for Europe/Berlin IANA Time Zone.
 *
 * @see TimeZone
 */
public object TimeZoneSerializer : KSerializer<TimeZone> {

    /**
     * The serial name must differ from other descriptors registered in the same module.
     */
    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.TimeZone", PrimitiveKind.STRING)

    /**
     * Unknown or malformed zone IDs make TimeZone.of throw rather than fall back to a default
     * zone.
     */
    override fun deserialize(decoder: Decoder): TimeZone {
        return TimeZone.of(decoder.decodeString())
    }

    /**
     * The ID is what TimeZone.of accepts back, so values round-trip.
     */
    override fun serialize(encoder: Encoder, value: TimeZone) {
        encoder.encodeString(value.id)
    }
}
