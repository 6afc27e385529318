/*
 * Carries a TopupMeter argument through one RouteSerializer. Byte storage in bundles and
 * SavedStateHandle runs through the private helpers. Route text runs through encode and decode. A
 * null value takes a separate path at every step, so the serializer only ever sees non-null
 * meters.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import navtype.ArgumentType
import encoding.Base64Codec
import topup.TopupMeter

class SerializedTokenNavType(
    private val serializer: RouteSerializer<TopupMeter>,
) : ArgumentType<TopupMeter>() {

    private fun serialize(value: TopupMeter): ByteArray =
        serializer.serialize(value)

    private fun deserialize(bytes: ByteArray): TopupMeter =
        serializer.deserialize(bytes)

    override fun put(bundle: Bundle, key: String, value: TopupMeter?) {
        // Null still sets the key, holding a null array, which get reads back as null.
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    override fun get(bundle: Bundle, key: String): TopupMeter? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): TopupMeter? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun serializeAsValue(value: TopupMeter?): String {
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(serializer.encode(value))
        }
    }

    override fun parseValue(value: String): TopupMeter? {
        // The marker must arrive percent-decoded. The escaped form falls through to decode.
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> serializer.decode(value)
        }
    }
}
