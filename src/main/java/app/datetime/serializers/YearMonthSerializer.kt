package app.datetime.serializers

import kotlinx.datetime.YearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom [KSerializer] to serialize/deserialize [YearMonth]s.\
 *
 * This serializer represents a [YearMonth] as a [String].\
 * For example: `2023-01` Jan 2023.
 *
 * @see YearMonth
 */
public object YearMonthSerializer : KSerializer<YearMonth> {

    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.YearMonth", PrimitiveKind.STRING)

    /**
     * Expects the "2023-01" form; malformed text throws from parse.
     */
    override fun deserialize(decoder: Decoder): YearMonth {
        return YearMonth.parse(decoder.decodeString())
    }

    /**
     * The toString form is the same one parse reads back.
     */
    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.encodeString(value.toString())
    }
}
