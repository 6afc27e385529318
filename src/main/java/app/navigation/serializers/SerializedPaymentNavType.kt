/*
 * Payment arguments follow the same path as the other serialized types. The private helpers feed
 * put and both getters, and encode and decode handle route text. Null short-circuits each path.
 * put stores a null array, the getters return null without deserializing, and serializeAsValue
 * emits a fixed escaped marker.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import agreement.BrisaTec
import app.serialization.RouteSerializer
import navtype.ArgumentType
import encoding.Base64Codec

/**
 * Same scheme for BrisaTec: serializer bytes in bundles and saved state, and Base64 text
 * in route strings.
 */
class SerializedPaymentNavType(
    private val serializer: RouteSerializer<BrisaTec>,
) : ArgumentType<BrisaTec>() {

    private fun serialize(value: BrisaTec): ByteArray =
        serializer.serialize(value)

    private fun deserialize(bytes: ByteArray): BrisaTec =
        serializer.deserialize(bytes)

    override fun put(bundle: Bundle, key: String, value: BrisaTec?) {
        // A null BrisaTec produces a null array under the key rather than removing it.
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    override fun get(bundle: Bundle, key: String): BrisaTec? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): BrisaTec? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun serializeAsValue(value: BrisaTec?): String {
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(serializer.encode(value))
        }
    }

    override fun parseValue(value: String): BrisaTec? {
        // The escaped marker from serializeAsValue matches here only after percent-decoding.
        // Otherwise it is passed to decode like any payload.
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> serializer.decode(value)
        }
    }
}
