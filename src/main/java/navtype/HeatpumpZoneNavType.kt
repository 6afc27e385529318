/*
 * Carries one HeatpumpController as a navigation argument. In a Bundle or SavedStateHandle it is
 * stored as the RouteCodec's byte encoding. In a route string it is stored as its route encoding
 * passed through encodeForRoute. In the bundle form, a null value becomes a null byte array, which
 * get returns as null.
 */
package navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import heatpump.HeatpumpController
import navargs.ArgumentType
import navroute.encodeForRoute
import route.codec.RouteCodec

class HeatpumpZoneNavType(
    private val serializer: RouteCodec<HeatpumpController>
) : ArgumentType<HeatpumpController>() {

    private fun deserialize(bytes: ByteArray) = serializer.decode(bytes)

    private fun serialize(value: HeatpumpController) = serializer.encode(value)

    override fun put(bundle: Bundle, key: String, value: HeatpumpController?) {
        bundle.putByteArray(key, value?.let { serialize(it) })
    }

    override fun get(bundle: Bundle, key: String): HeatpumpController? {
        return bundle.getByteArray(key)?.let { deserialize(it) }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HeatpumpController? {
        // Expects the raw byte array that put stores, so both get overloads decode the same form.
        return savedStateHandle.get<ByteArray>(key)?.let { deserialize(it) }
    }

    /**
     * Only the exact decoded null marker yields null; every other string, empty included, is
     * passed unchanged to decodeRoute.
     */
    override fun parseValue(value: String): HeatpumpController? {
        return when (value) {
            "\u0002null\u0003" -> null
            else -> serializer.decodeRoute(value)
        }
    }

    // A null value is written in its route-encoded form and read back in its decoded form
    override fun serializeAsValue(value: HeatpumpController?): String {
        return value?.let { serializer.encodeRoute(it).encodeForRoute() }
            ?: "%02null%03"
    }
}
