/*
 * Moves a LedgerNumber argument between screens through one RouteSerializer. Bundle and
 * SavedStateHandle storage use the serializer's byte form through the private serialize and
 * deserialize helpers. Route text uses encode for writing and decode for reading. A null value
 * bypasses the serializer on every path.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import navtype.ArgumentType
import ledger.model.LedgerNumber
import encoding.Base64Codec

class SerializedEventNavType(
    private val serializer: RouteSerializer<LedgerNumber>,
) : ArgumentType<LedgerNumber>() {

    private fun serialize(value: LedgerNumber): ByteArray =
        serializer.serialize(value)

    private fun deserialize(bytes: ByteArray): LedgerNumber =
        serializer.deserialize(bytes)

    override fun put(bundle: Bundle, key: String, value: LedgerNumber?) {
        // A null value still writes the key, with a null array, and get then maps it back to null.
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    override fun get(bundle: Bundle, key: String): LedgerNumber? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): LedgerNumber? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun serializeAsValue(value: LedgerNumber?): String {
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(serializer.encode(value))
        }
    }

    override fun parseValue(value: String): LedgerNumber? {
        // Only the decoded control-character marker yields null. Any other string, including the
        // still-escaped "%02null%03", goes to decode.
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> serializer.decode(value)
        }
    }
}
