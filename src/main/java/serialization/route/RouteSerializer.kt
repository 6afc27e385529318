/*
 * Turns a value into a Base64 string of its JSON form and back, using the given serializer with
 * the default Json instance.
 */
package serialization.route

import codec.Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import codec.Base64Codec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

internal class RouteSerializer<T : Any>(private val serializer: KSerializer<T>) : Codec<T> {
    override fun encode(value: T): String {
        val res = serialize(value)
        return Base64Codec.encode(res)
    }

    /**
     * The string carries no type marker, so it must be decoded with the same serializer that
     * encoded it.
     */
    override fun decode(routeStr: String): T {
        val binary = Base64Codec.decode(routeStr)
        return deserialize(binary)
    }

    fun deserialize(bytes: ByteArray): T = ByteArrayInputStream(bytes).use { bais -> Json.decodeFromStream(serializer, bais) }

    /**
     * The bytes are UTF-8 JSON text, which encode then wraps in Base64.
     */
    fun serialize(value: T): ByteArray = ByteArrayOutputStream().use { baos ->
        Json.encodeToStream(serializer, value, baos)
        baos.toByteArray()
    }
}
