/*
 * Adapts TokenRoute values to navigation argument storage by delegating to the injected Codec.
 * Bundle reads go through parseValue, while SavedStateHandle reads decode the stored string
 * directly. Writes to a Bundle store the encoded string, or null for a null route.
 */
package app.state2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.navigation14.TokenRoute
import navtype.ArgumentType
import navtype.Codec
import routeencoding.Base64Codec

class StateSaver(private val customSerializer: Codec<TokenRoute>) : ArgumentType<TokenRoute>() {
    override fun get(bundle: Bundle, key: String): TokenRoute? {
        return bundle.getString(key)?.let { value ->
            parseValue(value)
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): TokenRoute? {
        return savedStateHandle.get<String?>(key)?.let { value ->
            customSerializer.decode(value)
        }
    }

    override fun parseValue(value: String): TokenRoute? {
        // This marker string stands for a null route; any other value is handed to the codec.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            customSerializer.decode(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: TokenRoute?) {
        bundle.putString(key, value?.let { customSerializer.encode(value) })
    }

    override fun serializeAsValue(value: TokenRoute?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // Codec output is wrapped in Base64 here, which put does not do.
            Base64Codec.encode(customSerializer.encode(value))
        }
    }
}
