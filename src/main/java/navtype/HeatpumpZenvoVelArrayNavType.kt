/*
 * Lets an array of HeatpumpZenvoVel travel as a navigation argument in two forms. In a Bundle or
 * SavedStateHandle, each element is encoded to bytes by the RouteCodec and wrapped in a private
 * Parcelable. In a route string, the array is written as route-encoded elements inside brackets,
 * separated by commas. put and get mirror each other through toParcelables and fromParcelables,
 * while serializeAsValue and parseValue mirror each other for the route form.
 */
package navtype

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import heatpump.model.HeatpumpZenvoVel
import navargs.ArgumentType
import navroute.encodeForRoute
import route.codec.RouteCodec

class HeatpumpZenvoVelArrayNavType(
    private val serializer: RouteCodec<HeatpumpZenvoVel>
) : ArgumentType<Array<HeatpumpZenvoVel>>() {

    private fun deserialize(bytes: ByteArray) = serializer.decode(bytes)
    private fun serialize(value: HeatpumpZenvoVel) = serializer.encode(value)

    private fun decodeElement(encoded: String) =
        serializer.decodeRoute(encoded)

    private fun encodeElement(element: HeatpumpZenvoVel) =
        serializer.encodeRoute(element)

    private fun toParcelables(value: Array<HeatpumpZenvoVel>): Array<ParcelableByteArray> =
        value.map { ParcelableByteArray(serialize(it)) }.toTypedArray()

    /**
     * The cast expects every element to have been written by toParcelables; any other Parcelable
     * throws ClassCastException.
     */
    private fun fromParcelables(value: Array<Parcelable>) =
        value.map { deserialize((it as ParcelableByteArray).bytes) }.toTypedArray<HeatpumpZenvoVel>()

    override fun put(bundle: Bundle, key: String, value: Array<HeatpumpZenvoVel>?) {
        bundle.putParcelableArray(key, value?.let(::toParcelables))
    }

    override fun get(bundle: Bundle, key: String): Array<HeatpumpZenvoVel>? =
        bundle.getParcelableArray(key)?.let(::fromParcelables)

    // A null value is written in its route-encoded form and read back in its decoded form
    override fun serializeAsValue(value: Array<HeatpumpZenvoVel>?): String {
        // Elements are joined with %2C, the escaped comma, and wrapped in brackets. For example,
        // elements encoded as A and B give [A%2CB] before encodeForRoute is applied to the whole
        // string.
        return value?.let { "[${it.joinToString("%2C") { i -> encodeElement(i) }}]".encodeForRoute() }
            ?: "%02null%03"
    }

    override fun parseValue(value: String): Array<HeatpumpZenvoVel>? {
        // An empty array needs its own case: stripping [] leaves an empty string, and splitting
        // that yields one empty element, which would then be decoded.
        return when (value) {
            "\u0002null\u0003" -> null
            "[]" -> emptyArray()
            else -> {
                // This drops the outer brackets and splits on %2C, so [A%2CB] yields the elements
                // A and B.
                value.substring(1, value.length - 1)
                    .split("%2C")
                    .map(::decodeElement)
                    .toTypedArray()
            }
        }
    }

    /**
     * Reads the same Parcelable array form that put writes into a Bundle.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): Array<HeatpumpZenvoVel>? =
        savedStateHandle.get<Array<Parcelable>>(key)?.let(::fromParcelables)

    /**
     * Wraps one element's encoded bytes so the array can be stored with putParcelableArray; the
     * Parcel holds only those raw bytes.
     */
    private class ParcelableByteArray(val bytes: ByteArray) : Parcelable {
        // The non-null assertion holds for parcels written by writeToParcel, because bytes is
        // never null.
        constructor(parcel: Parcel) : this(parcel.createByteArray()!!)
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(bytes)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ParcelableByteArray> {
                override fun createFromParcel(parcel: Parcel) = ParcelableByteArray(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ParcelableByteArray>(size)

            }
        }
    }
}
