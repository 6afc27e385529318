package app.serialization

import app.encoding.decodeBase64
import app.encoding.encodeBase64
import app.navigation.Codec
import serialization.c_2
import um.L
import java.io.ByteArrayOutputStream

/**
 * Route values travel as Base64 text of the serialized bytes, so decode accepts only strings that
 * encode produced with the same serializer.
 */
class RouteSerializer<T : Any>(private val serializer: c_2<T>) : Codec<T> {
    override fun encode(value: T): String = serialize(value).encodeBase64()

    override fun decode(routeStr: String): T = deserialize(routeStr.decodeBase64())

    fun deserialize(bytes: ByteArray): T = bytes.inputStream().use { input ->
        L.a(um.c_2.d, serializer, input)
    }

    fun serialize(value: T): ByteArray = ByteArrayOutputStream().use { output ->
        L.d(um.c_2.d, serializer, value, output)
        output.toByteArray()
    }
}
