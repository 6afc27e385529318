/*
 * Both storage paths here share the private serialize and deserialize helpers, so put, the Bundle
 * get and the SavedStateHandle get stay consistent. Route text uses the serializer's encode and
 * decode directly. A null value never reaches the serializer: put stores a null array, the getters
 * stop at the safe call, and route text uses a fixed marker.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import heatpump.model.HeatpumpZenvoVel
import navtype.ArgumentType
import encoding.Base64Codec

/**
 * Carries a HeatpumpZenvoVel as a navigation argument. Bundles and saved state hold the
 * serializer's bytes, and route strings hold Base64 text.
 */
class SerializedPayloadNavType(
    private val serializer: RouteSerializer<HeatpumpZenvoVel>,
) : ArgumentType<HeatpumpZenvoVel>() {

    private fun serialize(value: HeatpumpZenvoVel): ByteArray =
        serializer.serialize(value)

    private fun deserialize(bytes: ByteArray): HeatpumpZenvoVel =
        serializer.deserialize(bytes)

    override fun put(bundle: Bundle, key: String, value: HeatpumpZenvoVel?) {
        // Writing null still sets the key, so a later get reads a null array and returns null
        // without deserializing.
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    override fun get(bundle: Bundle, key: String): HeatpumpZenvoVel? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HeatpumpZenvoVel? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun serializeAsValue(value: HeatpumpZenvoVel?): String {
        // parseValue looks for the percent-decoded version of this marker, so text must be
        // unescaped before it is parsed.
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(serializer.encode(value))
        }
    }

    override fun parseValue(value: String): HeatpumpZenvoVel? {
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> serializer.decode(value)
        }
    }
}
