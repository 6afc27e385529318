/*
 * Turns a value of type T into a route string for Compose Destinations by JSON-encoding it with
 * the given KSerializer and then Base64-encoding the bytes. fromRouteString runs the same two
 * steps in reverse.
 */
package app.route2

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.toBase64Str
import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal class TypedRouteCodec<T : Any>(
    private val serializer: KSerializer<T>
) : DestinationsNavTypeSerializer<T> {

    override fun toRouteString(value: T): String {
        return encodeBytes(value).toBase64Str()
    }

    override fun fromRouteString(routeStr: String): T {
        return decodeBytes(routeStr.base64ToByteArray())
    }

    fun encodeBytes(value: T): ByteArray {
        val outputStream = ByteArrayOutputStream()
        outputStream.use {
            Json.Default.encodeToStream(serializer, value, it)
            return it.toByteArray()
        }
    }

    fun decodeBytes(bytes: ByteArray): T {
        val inputStream = ByteArrayInputStream(bytes)
        inputStream.use {
            // Json.Default rejects keys the serializer does not know, so decoding throws a
            // SerializationException if the stored JSON has fields that T lacks.
            return Json.Default.decodeFromStream(serializer, it)
        }
    }
}
