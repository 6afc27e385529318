/*
 * A navigation argument type for HeatPumpMode.On, backed by a RouteCodec, that uses two encodings.
 * Route strings carry the codec's encode result wrapped again by Base64Codec. Bundle and
 * SavedStateHandle hold the codec's raw serialized bytes. A null value travels in routes as a
 * marker and in bundles as a null or missing byte array.
 */
package app.navarg

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import app.encoding.Base64Codec
import app.route.RouteCodec

import heatpump.model.HeatPumpMode

import app.navigation.ArgumentType

/**
 * Navigation argument type that stores values as serialized byte arrays.
 */
class ChildNavType(
    private val serializer: RouteCodec<HeatPumpMode.On>
) : ArgumentType<HeatPumpMode.On>() {

    /**
     * Null becomes %02null%03, the percent-escaped form of the control-character marker that
     * parseValue checks for.
     */
    override fun serializeAsValue(value: HeatPumpMode.On?): String =
        value?.let { Base64Codec.encodeString(serializer.encode(it)) }
            ?: "%02null%03"

    override fun parseValue(value: String): HeatPumpMode.On? =
        if (value == "\u0002null\u0003") null
        // The route's value is Base64 over the codec's own Base64 (serializeAsValue): both layers are read back.
        else serializer.decode(Base64Codec.decode(value).decodeToString())

    /**
     * A missing key or null array gives null; the stored bytes are the codec's raw form, not
     * Base64, so they must come from put.
     */
    override fun get(bundle: Bundle, key: String): HeatPumpMode.On? =
        bundle.getByteArray(key)?.let { deserialize(it) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): HeatPumpMode.On? =
        savedStateHandle.get<ByteArray>(key)?.let { deserialize(it) }

    override fun put(
        bundle: Bundle,
        key: String,
        value: HeatPumpMode.On?
    ) {
        bundle.putByteArray(key, if (value != null) serialize(value) else null)
    }

    private fun deserialize(bytes: ByteArray): HeatPumpMode.On {
        return serializer.deserialize(bytes)
    }

    private fun serialize(value: HeatPumpMode.On): ByteArray {
        return serializer.serialize(value)
    }
}
