/*
 * Turns route values into strings and back by writing JSON with the given serializer and wrapping
 * the bytes in Base64. encodeRoute and decodeRoute undo each other, while encode and decode do
 * only the JSON byte step.
 */
package route.codec

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import encoding.Base64Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import routing.Codec

class RouteCodec<T : Any>(private val serializer: KSerializer<T>) {
    fun encodeRoute(value: T): String {
        return Base64Codec.encode(encode(value))
    }

    /**
     * Steps run in reverse order to encodeRoute. JSON that does not match the serializer throws
     * instead of returning null.
     */
    fun decodeRoute(routeStr: String): T {
        return decode(Base64Codec.decode(routeStr))
    }

    fun decode(bytes: ByteArray): T {
        ByteArrayInputStream(bytes).use { input ->
            return Json.decodeFromStream(serializer, input)
        }
    }

    fun encode(value: T): ByteArray {
        ByteArrayOutputStream().use { output ->
            Json.encodeToStream(serializer, value, output)
            return output.toByteArray()
        }
    }

}
