/*
 * Stores an Account as a navigation argument in three forms: raw bytes in a Bundle, raw bytes in a
 * SavedStateHandle, and a string for routes. Every path goes through the one RouteSerializer. Null
 * stays distinct from an Account: a missing byte array reads back as null, and the string form
 * uses a marker instead of Base64.
 */
package app.serialization.navtype

import account.model.Account
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import codec.Base64Codec
import navigation.ArgumentType
import serialization.route.RouteSerializer

internal class SerializableNavType(private val serializer: RouteSerializer<Account>) : ArgumentType<Account>() {
    override fun put(
        bundle: Bundle,
        key: String,
        value: Account?,
    ) {
        // A null Account is still written under key, as a null byte array, so get later returns
        // null.
        val bytes = value?.let { serialize(value) }
        bundle.putByteArray(key, bytes)
    }

    override fun get(
        bundle: Bundle,
        key: String,
    ): Account? {
        val bytes = bundle.getByteArray(key)
        return bytes?.let { deserialize(it) }
    }

    override fun parseValue(value: String): Account? {
        // Marker that stands for a null value
        if (value == "\u0002null\u0003") {
            return null
        }
        return serializer.decode(value)
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String,
    ): Account? {
        val bytes = savedStateHandle.get<ByteArray>(key)
        return bytes?.let { deserialize(it) }
    }

    override fun serializeAsValue(value: Account?): String {
        if (value == null) {
            return "%02null%03"
        }
        return Base64Codec.encode(serializer.encode(value))
    }

    private fun serialize(account: Account): ByteArray = serializer.serialize(account)

    private fun deserialize(bytes: ByteArray): Account = serializer.deserialize(bytes)
}
