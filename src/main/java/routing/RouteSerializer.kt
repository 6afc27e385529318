/*
 * Turns routes into text and back. Encoding writes the route as JSON bytes with the given
 * serializer and the default Json instance, then turns those bytes into Base64 text. Decoding
 * undoes the same two steps in reverse order. The public serialize and deserialize methods work on
 * the JSON bytes alone, with no Base64 step.
 */
package routing

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import codec.Codec

import encoding.Base64Codec

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

class RouteSerializer<Route : Any>(
    private val serializer: KSerializer<Route>,
) : Codec<Route> {
    /**
     * A route is turned into JSON bytes first, and then those bytes are turned into text.
     */
    override fun encode(value: Route): String {
        val byteArray = serialize(value)
        return Base64Codec.encode(byteArray)
    }

    /**
     * Decoding runs in the reverse order of encode: the text is turned back into bytes, which are
     * then parsed as JSON.
     */
    override fun decode(routeStr: String): Route {
        val byteArray = Base64Codec.decode(routeStr)
        return deserialize(byteArray)
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun deserialize(bytes: ByteArray): Route {
        ByteArrayInputStream(bytes).use { stream ->
            return Json.decodeFromStream(serializer, stream)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun serialize(value: Route): ByteArray {
        // The bytes are read from the stream after the JSON has been written and before use closes
        // the stream.
        ByteArrayOutputStream().use { stream ->
            Json.encodeToStream(serializer, value, stream)
            return stream.toByteArray()
        }
    }


    /**
     * The route text of [value], as [encode] writes it.
     */
    fun encodeToString(value: Route): String = encode(value)

    /**
     * The route that [encodeToString] wrote as [routeStr].
     */
    fun decodeFromString(routeStr: String): Route = decode(routeStr)
}
