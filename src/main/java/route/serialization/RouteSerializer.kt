/*
 * Turns a value into a Base64 string and back by writing it as JSON through the supplied
 * KSerializer and encoding the resulting bytes. Encode and decode are inverses only for the same
 * serializer type.
 */
package route.serialization

import codec.Codec
import encoding.Base64Codec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Generic serializer to return a Base64 [String] representation of a value
 * using a [KSerializer]
 */
class RouteSerializer<T : Any>(private val serializer: KSerializer<T>) : Codec<T> {

    override fun encode(value: T): String {
        return serialize(value).let { bytes -> Base64Codec.encode(bytes) }
    }

    override fun decode(routeStr: String): T {
        return Base64Codec.decode(routeStr).let { bytes -> deserialize(bytes) }
    }

    /**
     * Uses the default Json instance, so deserialize must read with the same settings. The bytes
     * are copied out before use closes the stream.
     */
    fun serialize(value: T): ByteArray {
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            Json.encodeToStream(serializer, value, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }
    }

    fun deserialize(bytes: ByteArray): T {
        ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            return Json.decodeFromStream(serializer, byteArrayInputStream)
        }
    }
}
