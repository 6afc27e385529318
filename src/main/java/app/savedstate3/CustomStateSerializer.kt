/*
 * Adapts a CyvoNexArgs Codec to the navigation ArgumentType, storing each argument as a string.
 * Bundle and SavedStateHandle reads decode the stored string, and a missing key gives null.
 */
package app.savedstate3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.garrevia.CyvoNexArgs
import encoding.Base64Codec
import navigation.ArgumentType
import navigation.Codec

class CustomStateSerializer(
    private val customSerializer: Codec<CyvoNexArgs>,
) : ArgumentType<CyvoNexArgs>() {

    /**
     * The handle holds the encoded string, not the object, so each read decodes it again.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): CyvoNexArgs? =
        savedStateHandle.get<String>(key)?.let {
            customSerializer.decode(it)
        }

    /**
     * A null value stores a null string, which the Bundle getter reads back as null without
     * decoding.
     */
    override fun put(bundle: Bundle, key: String, value: CyvoNexArgs?) =
        bundle.putString(key, value?.let { customSerializer.encode(it) })

    override fun get(bundle: Bundle, key: String): CyvoNexArgs? =
        bundle.getString(key)?.let(::parseValue)

    /**
     * Called by the Bundle getter and by navigation when it parses a string argument.
     */
    override fun parseValue(value: String): CyvoNexArgs? {
        // Marker written for a null argument
        if (value == "\u0002null\u0003") {
            return null
        }
        return customSerializer.decode(value)
    }

    override fun serializeAsValue(value: CyvoNexArgs?): String {
        if (value == null) {
            return "%02null%03"
        }
        return Base64Codec.encode(customSerializer.encode(value))
    }
}
