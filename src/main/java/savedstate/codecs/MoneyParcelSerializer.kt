/*
 * Passes a nullable ParcelableMoney as a navigation argument. Bundle and SavedStateHandle hold the
 * Parcelable object itself. Only parseValue and serializeValue use the injected string serializer.
 * That serializer works on Parcelable, so its result needs a cast back.
 */
package savedstate.codecs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.dayofmonth.ParcelableMoney
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class MoneyParcelSerializer(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
): DestinationsNavType<ParcelableMoney?>() {
    override fun get(
bundle: Bundle, key: String): ParcelableMoney? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ParcelableMoney? {
        return savedStateHandle.get(key)
    }

    override fun parseValue(value: String): ParcelableMoney? {
        // Marker that stands for a null argument in a route
        if (value == "\u0002null\u0003")
            return null
        // The cast throws ClassCastException if the serializer yields a Parcelable of another
        // type.
        return stringSerializer.fromRouteString(value) as ParcelableMoney
    }

    override fun put(bundle: Bundle, key: String, value: ParcelableMoney?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: ParcelableMoney?): String {
        // Encoded form of the null marker
        if (value == null)
            return "%02null%03"
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: ParcelableMoney?) {
        // Stores the object as it is, so get reads it back with no conversion, and a null value is
        // stored as null.
        savedStateHandle[key] = value
    }
}
