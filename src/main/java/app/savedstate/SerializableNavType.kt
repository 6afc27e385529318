/*
 * Lets a LedgerNumber travel as a navigation argument, serialized through a RouteCodec. Bundles
 * and SavedStateHandle hold it as raw serialized bytes. Route strings hold it as Base64 text, and
 * null gets its own marker string. The byte path is symmetric: put writes the bytes that get reads
 * back. The string path writes Base64 text, but parseValue hands non-null text to the codec's
 * decode.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.codec.RouteCodec
import encoding.Base64Codec
import ledger.model.LedgerNumber
import navigation.ArgumentType

class SerializableNavType(

    private val serializer: RouteCodec<LedgerNumber>,

) : ArgumentType<LedgerNumber>() {

    private fun deserialize(bytes: ByteArray) = serializer.deserialize(bytes)

    private fun serialize(t: LedgerNumber) = serializer.serialize(t)

    /**
     * A missing key gives a null byte array, so the result is null and deserialize is never
     * called.
     */
    override fun get(bundle: Bundle, key: String): LedgerNumber? = bundle.getByteArray(key)?.let { deserialize(it) }

    /**
     * The stored value is cast to a nullable ByteArray, so a value of any other type under this
     * key throws ClassCastException.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): LedgerNumber? = (savedStateHandle[key] as ByteArray?)?.let { deserialize(it) }

    // The null marker is matched in its decoded form and written in its percent-encoded form
    override fun parseValue(value: String): LedgerNumber? = when (value) {
        "\u0002null\u0003" -> null
        else -> serializer.decode(value)
    }

    /**
     * A null value stores a null byte array under the key, which get then reads back as null.
     */
    override fun put(bundle: Bundle, key: String, value: LedgerNumber?) = bundle.putByteArray(key, value?.let { serialize(it) })

    /**
     * Non-null values are serialized to bytes first and then Base64-encoded, so the route text
     * holds no raw bytes.
     */
    override fun serializeAsValue(value: LedgerNumber?): String {
        return when (value) {
            null -> "%02null%03"
            else -> Base64Codec.encode(serializer.serialize(value))
        }
    }

}
