/*
 * Lets an array of ChargingProblem values travel as a navigation argument. In a Bundle or
 * SavedStateHandle, each item is stored as the serializer's bytes inside a private Parcelable
 * wrapper. In route strings the array is written as bracketed items separated by %2C.
 */
package app.navigation.types

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.route2.TypedRouteCodec
import app.tormevik.model.TormeVikSession
import encoding.Base64Codec
import navargs.ArgumentType

class ChargingProblemArrayNavType internal constructor(private val serializer: TypedRouteCodec<TormeVikSession.ChargingProblem>) :
    ArgumentType<Array<TormeVikSession.ChargingProblem>>() {
    override fun get(bundle: Bundle, key: String): Array<TormeVikSession.ChargingProblem>? {
        return bundle.getParcelableArray(key)?.unwrapItems()
    }

    /**
     * Example: [a%2Cb] loses its first and last characters, is split on %2C into a and b, and each
     * part goes through fromRouteString; [] gives an empty array.
     */
    override fun parseValue(value: String): Array<TormeVikSession.ChargingProblem>? = when (value) {
        "\u0002null\u0003" -> null
        "[]" -> emptyArray()
        else -> value.substring(1, value.length - 1).split("%2C").map { serializer.fromRouteString(it) }.toTypedArray()
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): Array<TormeVikSession.ChargingProblem>? {
        return savedStateHandle.get<Array<Parcelable>>(key)?.unwrapItems()
    }

    override fun put(bundle: Bundle, key: String, value: Array<TormeVikSession.ChargingProblem>?) {
        bundle.putParcelableArray(key, value?.wrapItems())
    }

    /**
     * A null value becomes the %02null%03 marker; otherwise the items are joined as [x%2Cy] and
     * the whole string is then Base64-encoded.
     */
    override fun serializeValue(value: Array<TormeVikSession.ChargingProblem>?): String = value?.joinToString(separator = "%2C", prefix = "[", postfix = "]") { serializer.toRouteString(it) }?.let { Base64Codec.encode(it) } ?: "%02null%03"

    /**
     * Casts every element to ParcelableByteArray, so an array holding any other Parcelable throws
     * ClassCastException.
     */
    private fun Array<Parcelable>.unwrapItems(): Array<TormeVikSession.ChargingProblem> = Array(size) {
        val array = (this[it] as ParcelableByteArray).bytes
        serializer.decodeBytes(array)
    }

    private fun Array<TormeVikSession.ChargingProblem>.wrapItems(): Array<ParcelableByteArray> = Array(size) {
        val array = serializer.encodeBytes(this[it])
        ParcelableByteArray(array)
    }

    // Carries one serialized item as raw bytes so it can be stored in a Bundle
    private class ParcelableByteArray(val bytes: ByteArray) : Parcelable {
        /**
         * The !! throws if the parcel yields a null array.
         */
        constructor(parcel: Parcel) : this(parcel.createByteArray()!!)

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(bytes)
        }

        companion object {
            @JvmField
            val CREATOR = ParcelableByteArrayCreator()
        }

        class ParcelableByteArrayCreator : Parcelable.Creator<ParcelableByteArray> {
            override fun createFromParcel(parcel: Parcel): ParcelableByteArray = ParcelableByteArray(parcel)
            override fun newArray(size: Int): Array<ParcelableByteArray?> = arrayOfNulls(size)
        }
    }
}
