/*
 * Passes a HeatpumpZone through navigation using one RouteSerializer. Bundles and SavedStateHandle
 * hold its bytes via the private serialize and deserialize helpers. Route text is built from
 * encode and read back with decode. Null never reaches the serializer.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import heatpump.model.HeatpumpZone
import navtype.ArgumentType
import encoding.Base64Codec

class SerializedRecordNavType(
    private val serializer: RouteSerializer<HeatpumpZone>,
) : ArgumentType<HeatpumpZone>() {

    private fun serialize(value: HeatpumpZone): ByteArray =
        serializer.serialize(value)

    private fun deserialize(bytes: ByteArray): HeatpumpZone =
        serializer.deserialize(bytes)

    override fun put(bundle: Bundle, key: String, value: HeatpumpZone?) {
        // Null is written as a null array under the key, and get turns it back into null.
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    override fun get(bundle: Bundle, key: String): HeatpumpZone? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HeatpumpZone? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun serializeAsValue(value: HeatpumpZone?): String {
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(serializer.encode(value))
        }
    }

    override fun parseValue(value: String): HeatpumpZone? {
        // Only the decoded control-character marker gives null. The escaped form would be passed
        // to decode.
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> serializer.decode(value)
        }
    }
}
