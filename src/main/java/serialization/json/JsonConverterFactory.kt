package serialization.json

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.json.Json
import serialization.converter.ContentConverter
import serialization.converter.ConverterFactory

/**
 * JSON implementation of [ConverterFactory] that creates converters for JSON format.
 *
 * This factory only handles [Json] format. For other formats, it returns null.
 */
class JsonConverterFactory :
    ConverterFactory {
    /**
     * Creates a JSON converter if the format is [Json].
     *
     * @param format The format to create a converter for.
     * @return A [JsonConverter] if format is [Json], null otherwise.
     */
    override fun createConverter(format: SerialFormat): ContentConverter? {
        // Any other SerialFormat is unsupported here and gives null.
        if (format !is Json) return null
        // The smart cast passes the same Json instance, with its settings and serializers module,
        // to the converter.
        return JsonConverter(format)
    }
}
