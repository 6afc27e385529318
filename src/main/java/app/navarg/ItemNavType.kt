/*
 * An internal navigation argument type for HeatpumpZone.TemperatureRangeInCelsius. In routes the
 * value is the RouteCodec's encode result, Base64-encoded once more, and a null is written as a
 * marker. In a Bundle or SavedStateHandle the value is the codec's serialized bytes with no string
 * layer. There a null value is stored as a null array, and get returns null for it.
 */
package app.navarg

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import app.encoding.Base64Codec
import app.route.RouteCodec

import heatpump.model.HeatpumpZone

import app.navigation.ArgumentType

/**
 * Navigation argument type that stores values as serialized byte arrays.
 */
internal class ItemNavType(
    private val serializer: RouteCodec<HeatpumpZone.TemperatureRangeInCelsius>
) : ArgumentType<HeatpumpZone.TemperatureRangeInCelsius>() {

    /**
     * For null, the output is %02null%03, the percent-escaped version of the control-character
     * marker that parseValue turns back into null.
     */
    override fun serializeAsValue(value: HeatpumpZone.TemperatureRangeInCelsius?): String =
        value?.let { Base64Codec.encodeString(serializer.encode(it)) }
            ?: "%02null%03"

    override fun parseValue(value: String): HeatpumpZone.TemperatureRangeInCelsius? =
        if (value == "\u0002null\u0003") null
        // The route's value is Base64 over the codec's own Base64 (serializeAsValue): both layers are read back.
        else serializer.decode(Base64Codec.decode(value).decodeToString())

    /**
     * Reads raw bytes that only put writes; a missing entry yields null rather than an error.
     */
    override fun get(bundle: Bundle, key: String): HeatpumpZone.TemperatureRangeInCelsius? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HeatpumpZone.TemperatureRangeInCelsius? =
        savedStateHandle.get<ByteArray>(key)?.let { deserialize(it) }

    override fun put(
        bundle: Bundle,
        key: String,
        value: HeatpumpZone.TemperatureRangeInCelsius?
    ) {
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    private fun deserialize(bytes: ByteArray): HeatpumpZone.TemperatureRangeInCelsius {
        return serializer.deserialize(bytes)
    }

    private fun serialize(value: HeatpumpZone.TemperatureRangeInCelsius): ByteArray {
        return serializer.serialize(value)
    }
}
