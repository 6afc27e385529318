/*
 * Converts an optional Account to and from navigation argument forms. Bundle and saved-state
 * entries hold the RouteCodec's byte form, while route strings go through the codec's string
 * encode and decode, wrapped in Base64 on the way out. Null is written as a marker string.
 */
package navargs

import android.os.Bundle
import account.model.Account
import androidx.lifecycle.SavedStateHandle
import app.routes.RouteCodec
import encoding.Base64Codec

class SerializableNavType(private val serializer: RouteCodec<Account>) : BaseNavType<Account?>() {
    override fun put(bundle: Bundle, key: String, value: Account?) {
        // A null account stores a null byte array, so get returns null for both a missing key and
        // an explicit null.
        bundle.putByteArray(key, value?.let { serializeBytes(it) })
    }

    override fun get(bundle: Bundle, key: String): Account? {
        return bundle.getByteArray(key)?.let { deserializeBytes(it) }
    }

    override fun parseValue(value: String): Account? {
        // Only this exact control-character marker maps to null; any other string is handed to the
        // codec.
        if (value == "\u0002null\u0003") return null
        return serializer.decode(value)
    }

    override fun serializeAsValue(value: Account?): String {
        if (value == null) return "%02null%03"
        return Base64Codec.encode(serializer.encode(value))
    }

    override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): Account? {
        // Reads the same byte form that put writes and returns null when the key is absent.
        return savedStateHandle.get<ByteArray>(key)?.let { deserializeBytes(it) }
    }

    private fun serializeBytes(value: Account): ByteArray {
        return serializer.serialize(value)
    }

    private fun deserializeBytes(value: ByteArray): Account? {
        return serializer.deserialize(value)
    }
}
