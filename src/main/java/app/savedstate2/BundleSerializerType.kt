/*
 * Converts Account navigation arguments between three forms using one RouteSerializer. Route
 * strings carry the serializer's text form, percent-encoded on the way out. Bundle and
 * SavedStateHandle entries carry its byte form. A null Account becomes a marker string in routes
 * and a null byte array in bundles, so both paths give back null.
 */
package app.savedstate2

import account.model.Account
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import navargs.ArgumentType
import routeencoding.encodeRouteValue
import routing.RouteSerializer

class BundleSerializerType(
    private val serializer: RouteSerializer<Account>
) : ArgumentType<Account>() {

    // A null value is written as the percent-encoded form of the marker that parse() receives
    override fun serializeAsValue(value: Account?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeRouteValue(serializer.encodeToString(value))
        }
    }

    override fun parseValue(value: String): Account? {
        // Any value other than the exact raw marker is handed to the text decoder, so the incoming
        // string is expected to be already percent-decoded.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.decodeFromString(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: Account?) {
        // A null Account stores a null array under the key, which get() below turns back into
        // null.
        bundle.putByteArray(key, value?.let { encode(it) })
    }

    private fun encode(from: Account): ByteArray {
        return serializer.serialize(from)
    }

    override fun get(bundle: Bundle, key: String): Account? {
        val bytes = bundle.getByteArray(key)
        return bytes?.let { decode(it) }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Account? {
        // The cast throws ClassCastException if the handle holds a non-ByteArray under this key,
        // while a missing key yields null.
        return savedStateHandle.get<Any>(key)?.let { it as ByteArray }
            ?.let { decode(it) }
    }

    private fun decode(value: ByteArray): Account {
        return serializer.deserialize(value)
    }
}
