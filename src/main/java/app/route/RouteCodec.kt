/*
 * Turns a serializable route value into a string and back by writing it as JSON with
 * kotlinx.serialization's default Json instance and wrapping the bytes in Base64. The byte-level
 * methods expose the JSON step without the Base64 step.
 */
package app.route

import app.encoding.decodeBase64 as decodeFromBase64String
import app.encoding.encodeBase64 as encodeToBase64String
import app.navigation.Codec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

class RouteCodec<T : Any>(
    private val serializer: KSerializer<T>
) : Codec<T> {
    override fun encode(value: T): String = encodeBytes(value).encodeToBase64String()
    /**
     * Reverses encode. It throws instead of returning a value on malformed Base64 or JSON, and on
     * JSON keys that the serializer does not declare, because the default Json rejects unknown
     * keys.
     */
    override fun decode(routeStr: String): T = ByteArrayInputStream(routeStr.decodeFromBase64String()).use { stream ->
        Json.decodeFromStream(serializer, stream)
    }

    fun decodeBytes(bytes: ByteArray): T {
        return ByteArrayInputStream(bytes).use { stream -> Json.decodeFromStream(serializer, stream) }
    }
    fun encodeBytes(value: T): ByteArray = ByteArrayOutputStream().use { stream ->
        Json.encodeToStream(serializer, value, stream)
        stream.toByteArray()
    }

    /** The JSON bytes of [value]; what a nav type stores in a bundle. */
    fun serialize(value: T): ByteArray = encodeBytes(value)

    /** The value whose JSON bytes [serialize] gave. */
    fun deserialize(bytes: ByteArray): T = decodeBytes(bytes)
}
