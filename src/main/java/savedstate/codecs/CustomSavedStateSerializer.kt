/*
 * Carries a nullable Account as a navigation argument by turning it into a route string with the
 * injected serializer and back. Bundle reads go through parseValue, so the null marker maps to
 * null there. SavedStateHandle reads call the serializer directly. serializeValue escapes its
 * output, while parseValue compares against the unescaped marker.
 */
package savedstate.codecs

import account.model.Account
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class CustomSavedStateSerializer (
    private val customSerializer: DestinationsNavTypeSerializer<Account>
): DestinationsNavType<Account?>() {
    override fun get(
bundle: Bundle, key: String): Account? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Account? {
        // There is no marker check here: a missing entry is skipped by ?.let, and any other string
        // goes straight to the serializer.
        return savedStateHandle.get<String>(key)?.let { customSerializer.fromRouteString(it) }
    }

    override fun parseValue(value: String): Account? {
        // Marker that stands for a null argument in a route
        if (value == "\u0002null\u0003")
            return null
        return customSerializer.fromRouteString(value)
    }

    override fun put(bundle: Bundle, key: String, value: Account?) {
        // A null Account is stored as a null string, which get reads back as null.
        bundle.putString(key, if (value != null) customSerializer.toRouteString(value) else null)
    }

    override fun serializeValue(value: Account?): String {
        // Encoded form of the null marker
        if (value == null)
            return "%02null%03"
        return encodeForRoute(customSerializer.toRouteString(value))
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Account?) {
        savedStateHandle[key] = value?.let { customSerializer.toRouteString(it) }
    }
}
