/*
 * Turns route values into strings by JSON-encoding them with the given serializer and passing the
 * bytes through Base64Codec. Decoding reverses both steps in the opposite order.
 */
package route2

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import codec.Codec
import encoding.Base64Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal class RouteSerializer<T>(
    private val serializer: KSerializer<T>
) : Codec<T> {

    override fun encode(value: T): String =
        Base64Codec.encode(toBytes(value))

    /**
     * No error handling here, so exceptions from Base64 or JSON decoding reach the caller.
     */
    override fun decode(routeStr: String): T =
        fromBytes(Base64Codec.decode(routeStr))

    fun fromBytes(bytes: ByteArray): T =
        ByteArrayInputStream(bytes).use { inputStream ->
            Json.decodeFromStream(serializer, inputStream)
        }

    fun toBytes(value: T): ByteArray =
        ByteArrayOutputStream().use { outputStream ->
            Json.encodeToStream(serializer, value, outputStream)
            // The bytes are taken inside use, before the stream is closed.
            outputStream.toByteArray()
        }
}
