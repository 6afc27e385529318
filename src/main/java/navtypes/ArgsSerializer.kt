/*
 * Builds the nav type for an optional CyvoNexArgs argument, with CyvoNexArgsType turning values
 * into route text and back. Bundles and SavedStateHandles hold that text unencoded, or null.
 * Routes hold it route-encoded, with a marker string standing for null.
 */
package navtypes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.garrevia.CyvoNexArgs
import app.garrevia.CyvoNexArgsType
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * The navigation type of the optional CyvoNexArgs argument, written to routes by CyvoNexArgsType.
 */
val argsSerializer: DestinationsNavType<CyvoNexArgs?> = CyvoNexArgsNavType(CyvoNexArgsType())

/**
 * A null argument travels as a marker string, so a route can carry "no args".
 */
class CyvoNexArgsNavType(
    private val customSerializer: DestinationsNavTypeSerializer<CyvoNexArgs>,
) : DestinationsNavType<CyvoNexArgs?>() {

    // A stored null string gives null without calling parseValue.
    override fun get(bundle: Bundle, key: String): CyvoNexArgs? =
        bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): CyvoNexArgs? =
        if (value == NULL_MARKER) null else customSerializer.fromRouteString(value)

    // A null value is stored as a null string, which both get overloads read back as null.
    override fun put(bundle: Bundle, key: String, value: CyvoNexArgs?) {
        bundle.putString(key, value?.let { customSerializer.toRouteString(it) })
    }

    // Only the route form is passed through encodeForRoute.
    override fun serializeValue(value: CyvoNexArgs?): String =
        if (value == null) ENCODED_NULL_MARKER else encodeForRoute(customSerializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): CyvoNexArgs? =
        savedStateHandle.get<String>(key)?.let { parseValue(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: CyvoNexArgs?) {
        savedStateHandle[key] = value?.let { customSerializer.toRouteString(it) }
    }

    private companion object {
        const val NULL_MARKER = "\u0002null\u0003"
        const val ENCODED_NULL_MARKER = "%02null%03"
    }
}
