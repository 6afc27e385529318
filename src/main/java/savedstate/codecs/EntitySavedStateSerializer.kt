/*
 * Converts a nullable LedgerNumber to and from route strings for navigation through the injected
 * serializer. Only the Bundle path runs parseValue and its null-marker check. The SavedStateHandle
 * path passes stored strings to the serializer as they are. Output of serializeValue is escaped
 * for the route, whereas parseValue matches the marker in its plain form.
 */
package savedstate.codecs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class EntitySavedStateSerializer(
    private val customSerializer: DestinationsNavTypeSerializer<LedgerNumber>
): DestinationsNavType<LedgerNumber?>() {
    override fun get(
bundle: Bundle, key: String): LedgerNumber? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): LedgerNumber? {
        return savedStateHandle.get<String>(key)?.let { customSerializer.fromRouteString(it) }
    }

    override fun parseValue(value: String): LedgerNumber? {
        // Marker that stands for a null argument in a route
        if (value == "\u0002null\u0003")
            return null
        return customSerializer.fromRouteString(value)
    }

    override fun put(bundle: Bundle, key: String, value: LedgerNumber?) {
        // Writes null as a null string rather than as the marker, so this method never puts the
        // marker into a Bundle.
        bundle.putString(key, if (value != null) customSerializer.toRouteString(value) else null)
    }

    override fun serializeValue(value: LedgerNumber?): String {
        // Encoded form of the null marker
        if (value == null)
            return "%02null%03"
        return encodeForRoute(customSerializer.toRouteString(value))
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: LedgerNumber?) {
        // Stores only the route string and never the LedgerNumber object, so get must convert it
        // back.
        savedStateHandle[key] = value?.let { customSerializer.toRouteString(it) }
    }
}
