/*
 * Carries a nullable Account as a navigation argument. Bundle and SavedStateHandle hold the
 * serializer's raw bytes, and route strings hold the serializer's text encoding wrapped in Base64.
 */
package app.navigation.serializers

import account.model.Account
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import encoding.Base64Codec
import navtype.ArgumentType

class SerializedNavType(private val serializer: RouteSerializer<Account>) : ArgumentType<Account>() {

    private fun deserialize(value: ByteArray): Account = serializer.deserialize(value)

    private fun serialize(value: Account): ByteArray = serializer.serialize(value)

    /**
     * Returns null when key is absent, without calling the serializer.
     */
    override fun get(bundle: Bundle, key: String): Account? = bundle.getByteArray(key)?.let(::deserialize)

    override fun get(savedStateHandle: SavedStateHandle, key: String): Account? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    override fun parseValue(value: String): Account? = if (value == "\u0002null\u0003") {
        null
    } else {
        serializer.decode(value)
    }

    override fun put(bundle: Bundle, key: String, value: Account?) {
        bundle.putByteArray(key, value?.let(::serialize))
    }

    /**
     * Null is written as "%02null%03", the percent-encoded form of the marker that parseValue
     * turns back into null.
     */
    override fun serializeAsValue(value: Account?): String = if (value == null) {
        "%02null%03"
    } else {
        value.let(serializer::encode).let(Base64Codec::encode)
    }
}
