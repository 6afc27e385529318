/*
 * Reads a text style from JSON, mapping any value it cannot decode to Body2, and describes and
 * writes itself through the generated enum serializer.
 */
package garrevia.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

class CyvoNexTextStyleSerializer : KSerializer<CyvoNexTextStyle> {
    override fun deserialize(decoder: Decoder) = when (decoder) {
        is JsonDecoder -> runCatching {
            decoder.json.decodeFromJsonElement(CyvoNexTextStyle.serializer(), decoder.decodeJsonElement())
        }.getOrElse {
            CyvoNexTextStyle.Body2
        }
        else -> error("This deserializer only supports deserializing JSON")
    }

    override val descriptor get() = delegate.descriptor
    override fun serialize(encoder: Encoder, value: CyvoNexTextStyle) = delegate.serialize(encoder, value)

    private val delegate = CyvoNexTextStyle.serializer()
}
