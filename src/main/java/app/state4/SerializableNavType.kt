/*
 * Turns a route-string serializer for MeterPointId into a nullable navigation argument type.
 * Values are stored as strings in Bundle and SavedStateHandle and encoded into routes. Null uses a
 * marker string in routes.
 */
package app.state4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.energy.meter.MeterPointId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class SerializableNavType(
    private val customSerializer: DestinationsNavTypeSerializer<MeterPointId>
) : DestinationsNavType<MeterPointId?>() {
    override fun get(
        bundle: Bundle,
        key: String
    ) = bundle.getString(key)?.let { parseValue(it) }

    /**
     * Unlike the Bundle getter, this skips parseValue, so the null marker is not mapped to null
     * here. Only a missing key or a null string yields null.
     */
    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): MeterPointId? = savedStateHandle.get<String>(key)?.let { customSerializer.fromRouteString(it) }

    override fun parseValue(value: String) =
        if (value == "\u0002null\u0003") null
        else customSerializer.fromRouteString(value)

    override fun put(
        bundle: Bundle,
        key: String,
        value: MeterPointId?
    ) = bundle.putString(key, value?.let { customSerializer.toRouteString(value) })

    /**
     * Non-null values are serialized and then route-encoded. Null becomes the percent-encoded form
     * of the marker that parseValue checks, so a decoded route parses back to null.
     */
    override fun serializeValue(value: MeterPointId?) = value
        ?.let { encodeForRoute(customSerializer.toRouteString(value)) }
        ?: "%02null%03"

    /**
     * A null value writes null under the key rather than removing the key.
     */
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: MeterPointId?) {
        savedStateHandle[key] = value?.let { customSerializer.toRouteString(it) }
    }
}
