/*
 * Turns a route value into a text string and back: the value is written as JSON bytes with the
 * default Json instance and the given serializer, then passed through encodeBase64; decode
 * reverses both steps.
 */
package app.serialization

import app.encoding.decodeBase64
import app.encoding.encodeBase64
import app.navigation.Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import java.io.ByteArrayOutputStream

class RouteSerializer<T : Any>(private val serializer: KSerializer<T>) : Codec<T> {
    override fun encode(value: T): String = serialize(value).encodeBase64()

    override fun decode(routeStr: String): T = deserialize(routeStr.decodeBase64())

    fun deserialize(bytes: ByteArray): T = bytes.inputStream().use { input ->
        Json.Default.decodeFromStream(serializer, input)
    }

    fun serialize(value: T): ByteArray = ByteArrayOutputStream().use { output ->
        Json.Default.encodeToStream(serializer, value, output)
        // This is read only after encodeToStream returns, so the buffer holds the whole JSON
        // document.
        output.toByteArray()
    }
}
