package serialization.json

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import kotlinx.serialization.json.Json
import serialization.converter.registerConverter

/** A pre-configured [Json] instance suitable for general use. */
private val defaultJson = Json(from = Json.Default) {
    // Ignore unknown keys in JSON input to prevent errors.
    ignoreUnknownKeys = true
    // Lenient parsing accepts unquoted keys and string values.
    isLenient = true
    // Include default values in the serialized output.
    encodeDefaults = true
    // Coerce input values where possible (e.g., null to default).
    coerceInputValues = true
    // Omit null values in the serialized output.
    explicitNulls = false
    // Map keys must be primitives or enums, and structured keys fail.
    allowStructuredMapKeys = false
}

/**
 * Registers for application/json using defaultJson unless another Json or content type is passed.
 */
fun Configuration.register(
    json: Json = defaultJson,
    contentType: ContentType = ContentType.Application.Json,
) = registerConverter(this, contentType, json)
