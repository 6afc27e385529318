/*
 * Converts values to and from route strings. encode serializes to JSON bytes with the given
 * serializer and wraps them with Base64Codec, and decode undoes both steps. serialize and
 * deserialize handle the raw JSON bytes alone.
 */
package app.codec

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import app.encoding.Base64Codec
import app.navigation.Codec

import kotlinx.serialization.KSerializer

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
class RouteCodec<T : Any>(
    private val serializer: KSerializer<T>
) : Codec<T> {

    override fun encode(value: T): String =
        Base64Codec.encode(serialize(value))

    override fun decode(routeStr: String): T =
        deserialize(Base64Codec.decode(routeStr))

    /**
     * Uses the default Json configuration, so the bytes must be ones written by serialize with the
     * same serializer.
     */
    fun deserialize(bytes: ByteArray): T =
        ByteArrayInputStream(bytes).use { inputStream ->
            Json.Default.decodeFromStream(serializer, inputStream)
        }

    fun serialize(value: T): ByteArray =
        ByteArrayOutputStream().use { outputStream ->
            Json.Default.encodeToStream(serializer, value, outputStream)
            outputStream.toByteArray()
        }
}
