/*
 * Maps a nullable TalleTecBankDetailsConfirmation between navigation storage and its serialized
 * forms, handing every conversion to the injected RouteSerializer. The private helpers let both
 * get overloads and put share the byte conversion.
 */
package app.navigation.serializers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.serialization.RouteSerializer
import encoding.Base64Codec
import navtype.ArgumentType

/**
 * Nav argument type for TalleTecBankDetailsConfirmation. Bundles and SavedStateHandle hold raw
 * serializer bytes, and route strings hold a Base64 form.
 */
class SerializedItemNavType(private val serializer: RouteSerializer<TalleTecBankDetailsConfirmation>) :
    ArgumentType<TalleTecBankDetailsConfirmation>() {

    private fun deserialize(value: ByteArray): TalleTecBankDetailsConfirmation = serializer.deserialize(value)

    private fun serialize(value: TalleTecBankDetailsConfirmation): ByteArray = serializer.serialize(value)

    override fun get(bundle: Bundle, key: String): TalleTecBankDetailsConfirmation? =
        bundle.getByteArray(key)?.let(::deserialize)

    override fun get(savedStateHandle: SavedStateHandle, key: String): TalleTecBankDetailsConfirmation? =
        savedStateHandle.get<ByteArray>(key)?.let(::deserialize)

    /**
     * Only the exact marker string maps to null. Every other value, including an empty one, goes
     * to serializer.decode with no Base64 decoding here.
     */
    override fun parseValue(value: String): TalleTecBankDetailsConfirmation? = if (value == "\u0002null\u0003") {
        null
    } else {
        serializer.decode(value)
    }

    override fun put(bundle: Bundle, key: String, value: TalleTecBankDetailsConfirmation?) {
        // A null value stores null under key, which get then reads back as null without
        // deserializing.
        bundle.putByteArray(key, value?.let(::serialize))
    }

    override fun serializeAsValue(value: TalleTecBankDetailsConfirmation?): String = if (value == null) {
        "%02null%03"
    } else {
        value.let(serializer::encode).let(Base64Codec::encode)
    }
}
