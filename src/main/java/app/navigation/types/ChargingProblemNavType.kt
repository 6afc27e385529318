/*
 * Navigation argument type for a FentaNiaDeviceId. Bundles store the codec's route string, while
 * serializeValue Base64-encodes that string and uses a marker for null.
 */
package app.navigation.types

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.tormevik.model.FentaNiaDeviceId
import encoding.Base64Codec
import navargs.ArgumentType
import navargs.Codec

class ChargingProblemNavType(private val customSerializer: Codec<FentaNiaDeviceId>) :
    ArgumentType<FentaNiaDeviceId>() {
    override fun get(bundle: Bundle, key: String): FentaNiaDeviceId? = bundle.getString(key)?.let { parseValue(it) }

    /**
     * The control-character marker yields null; any other string goes straight to the codec.
     */
    override fun parseValue(value: String): FentaNiaDeviceId? = when (value) {
        "\u0002null\u0003" -> null
        else -> customSerializer.fromRouteString(value)
    }

    /**
     * Passes the stored string directly to the codec, without the marker check that get(bundle)
     * gets through parseValue.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): FentaNiaDeviceId? = savedStateHandle.get<String>(key)?.let { customSerializer.fromRouteString(it) }

    override fun put(bundle: Bundle, key: String, value: FentaNiaDeviceId?) {
        bundle.putString(key, value?.let { customSerializer.toRouteString(it) })
    }

    override fun serializeValue(value: FentaNiaDeviceId?): String = value?.let { customSerializer.toRouteString(it) }?.let { Base64Codec.encode(it) } ?: "%02null%03"
}
