/*
 * Passes a ParcelableMoney between screens as a navigation argument. Bundles and SavedStateHandle
 * hold the object itself as a Parcelable. Only route strings go through the injected codec, whose
 * encoded bytes are turned into Base64 text. Null is carried as a marker string instead of codec
 * output.
 */
package app.navigation.serializers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.dayofmonth.ParcelableMoney
import navtype.Codec
import navtype.ArgumentType
import encoding.Base64Codec

class ParcelableMoneyNavType(
    private val stringSerializer: Codec<Parcelable>,
) : ArgumentType<ParcelableMoney>() {

    override fun put(bundle: Bundle, key: String, value: ParcelableMoney?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ParcelableMoney? =
        bundle.getParcelable(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): ParcelableMoney? =
        savedStateHandle.get<ParcelableMoney>(key)

    override fun serializeAsValue(value: ParcelableMoney?): String {
        // parseValue matches only the decoded control-character form of this marker, so the text
        // must be percent-decoded before it arrives, or it falls through to the codec.
        return if (value == null) "%02null%03" else {
            Base64Codec.encode(stringSerializer.encode(value))
        }
    }

    override fun parseValue(value: String): ParcelableMoney? {
        // If the codec returns a Parcelable of another class, the cast throws ClassCastException.
        return when (value) {
            // Null marker, the decoded form of "%02null%03"
            "\u0002null\u0003" -> null
            else -> stringSerializer.decode(value) as ParcelableMoney
        }
    }
}
