/*
 * Turns a route value into a string and back. The serializer writes the value as JSON bytes, which
 * are then Base64 encoded, and decode reverses both steps.
 */
package app.routes

import encoding.Base64Codec
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import routing.Codec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class RouteCodec<T : Any>(private val serializer: KSerializer<T>) : Codec<T> {

  override fun encode(value: T): String {
    return Base64Codec.encode(serialize(value))
  }

  override fun decode(routeStr: String): T {
    return deserialize(Base64Codec.decode(routeStr))
  }

  @OptIn(ExperimentalSerializationApi::class)
  fun deserialize(bytes: ByteArray): T {
    // use closes the stream even when decoding throws, for example on JSON that does not fit the
    // serializer.
    ByteArrayInputStream(bytes).use { stream ->
      return Json.decodeFromStream(serializer, stream)
    }
  }

  @OptIn(ExperimentalSerializationApi::class)
  fun serialize(value: T): ByteArray {
    ByteArrayOutputStream().use { stream ->
      Json.encodeToStream(serializer, value, stream)
      return stream.toByteArray()
    }
  }
}
