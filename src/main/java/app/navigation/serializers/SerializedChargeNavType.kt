/*
 * Converts a HeatpumpController navigation argument to and from its stored forms through one
 * RouteSerializer. put and both get overloads go through the private byte helpers, so bundles and
 * SavedStateHandle hold serialized bytes. serializeAsValue and parseValue handle route text
 * instead. A null value skips the serializer on every path.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import heatpump.HeatpumpController
import navtype.ArgumentType
import encoding.Base64Codec

class SerializedChargeNavType(
    private val serializer: RouteSerializer<HeatpumpController>,
) : ArgumentType<HeatpumpController>() {

    private fun serialize(value: HeatpumpController): ByteArray =
        serializer.serialize(value)

    private fun deserialize(bytes: ByteArray): HeatpumpController =
        serializer.deserialize(bytes)

    override fun put(bundle: Bundle, key: String, value: HeatpumpController?) {
        // Null is stored as a null byte array under the key, so get returns null for it, the same
        // as for a missing key.
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    override fun get(bundle: Bundle, key: String): HeatpumpController? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HeatpumpController? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun serializeAsValue(value: HeatpumpController?): String {
        // The null marker is percent-escaped here, but parseValue checks its decoded form, so
        // route text must be percent-decoded first.
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(serializer.encode(value))
        }
    }

    override fun parseValue(value: String): HeatpumpController? {
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> serializer.decode(value)
        }
    }
}
