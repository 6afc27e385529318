package meterreading.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.energy.meter.MeterPointId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import serialization.route.RouteSerializer

/**
 * Carries a MeterPointId as bytes inside a Bundle or SavedStateHandle and as Base64 text inside
 * routes, as the app's other serializable route arguments do.
 */
object MeterPointIdNavType : DestinationsNavType<MeterPointId?>() {
    private val serializer = RouteSerializer(MeterPointId.serializer())

    override fun put(bundle: Bundle, key: String, value: MeterPointId?) {
        // A null id is stored as a null byte array, so get returns null for it.
        bundle.putByteArray(key, value?.let { serializer.serialize(it) })
    }

    override fun get(bundle: Bundle, key: String): MeterPointId? =
        bundle.getByteArray(key)?.let { serializer.deserialize(it) }

    override fun parseValue(value: String): MeterPointId? {
        // Marker that stands for a null value
        if (value == "\u0002null\u0003") {
            return null
        }
        return serializer.decode(value)
    }

    override fun serializeValue(value: MeterPointId?): String {
        if (value == null) {
            // Null is written as this marker rather than as Base64 text.
            return "%02null%03"
        }
        return serializer.encode(value)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): MeterPointId? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.deserialize(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: MeterPointId?) {
        savedStateHandle[key] = value?.let { serializer.serialize(it) }
    }

    /** The id as it is written into a route. */
    fun serialize(value: MeterPointId): String = serializeValue(value)

    /** The argument [key] from [bundle], or null when absent. */
    fun getFromBundle(bundle: Bundle?, key: String): MeterPointId? = safeGet(bundle, key)

    /** The argument [key] from [savedStateHandle], or null when absent. */
    fun getFromSavedStateHandle(savedStateHandle: SavedStateHandle, key: String): MeterPointId? =
        get(savedStateHandle, key)
}

/** The navigation type of meter point id arguments, under the name the destinations import. */
val meterPointIdNavType: MeterPointIdNavType get() = MeterPointIdNavType
