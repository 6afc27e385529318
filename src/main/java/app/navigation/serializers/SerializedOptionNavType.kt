/*
 * Carries a nullable BankDetailsUpdateResultScreenArg as a navigation argument, converting through
 * the injected RouteSerializer. Bundle and SavedStateHandle values are raw bytes, and route
 * strings are Base64 of the serializer's text form.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import bankdetails.model.BankDetailsUpdateResultScreenArg
import encoding.Base64Codec
import navtype.ArgumentType

class SerializedOptionNavType(private val serializer: RouteSerializer<BankDetailsUpdateResultScreenArg>) :
    ArgumentType<BankDetailsUpdateResultScreenArg>() {

    private fun deserialize(value: ByteArray): BankDetailsUpdateResultScreenArg = serializer.deserialize(value)

    private fun serialize(value: BankDetailsUpdateResultScreenArg): ByteArray = serializer.serialize(value)

    override fun get(bundle: Bundle, key: String): BankDetailsUpdateResultScreenArg? =
        bundle.getByteArray(key)?.let(::deserialize)

    /**
     * Expects the handle to hold a ByteArray under key; a missing key yields null.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): BankDetailsUpdateResultScreenArg? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    /**
     * Only the exact marker yields null; any other string goes to serializer.decode as it is.
     */
    override fun parseValue(value: String): BankDetailsUpdateResultScreenArg? = if (value == "\u0002null\u0003") {
        null
    } else {
        serializer.decode(value)
    }

    override fun put(bundle: Bundle, key: String, value: BankDetailsUpdateResultScreenArg?) {
        bundle.putByteArray(key, value?.let(::serialize))
    }

    override fun serializeAsValue(value: BankDetailsUpdateResultScreenArg?): String = if (value == null) {
        "%02null%03"
    } else {
        // Encodes the value to text with the serializer, then applies Base64Codec to that text.
        value.let(serializer::encode).let(Base64Codec::encode)
    }
}
