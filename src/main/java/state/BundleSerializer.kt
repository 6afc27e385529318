/*
 * Stores TabBarItem navigation arguments as strings in bundles and saved state, using the injected
 * codec.
 */
package state

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.navigation3.TabBarItem
import encoding.Base64Codec
import navigation.ArgumentType
import navigation.Codec

class BundleSerializer(private val customSerializer: Codec<TabBarItem>) : ArgumentType<TabBarItem>() {
    override fun serializeAsValue(value: TabBarItem?): String {
        if (value == null) return "%02null%03"
        return Base64Codec.encode(customSerializer.encode(value))
    }

    override fun parseValue(value: String): TabBarItem? {
        if (value == "\u0002null\u0003") return null
        return customSerializer.decode(value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: TabBarItem?
    ) {
        // A null item stores a null string, and both get methods turn a missing or null string
        // back into null.
        bundle.putString(key, value?.let(customSerializer::encode))
    }

    override fun get(
        bundle: Bundle,
        key: String
    ): TabBarItem? {
        val value = bundle.getString(key)
        // This overload reads through parseValue, so the marker string also maps to null. The
        // SavedStateHandle overload passes the stored string straight to the codec.
        return value?.let { parseValue(it) }
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): TabBarItem? {
        val value = savedStateHandle.get<String>(key)
        return value?.let(customSerializer::decode)
    }
}
