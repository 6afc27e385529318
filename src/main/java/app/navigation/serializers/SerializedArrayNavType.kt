/*
 * Converts arrays of HeatpumpZenvoVel to navigation argument forms and back. Bundles hold one
 * ParcelableByteArray per element, carrying the serializer's bytes. Route strings join each
 * element's encoded text inside brackets with "%2C", then Base64-encode the whole string. Bundle
 * and SavedStateHandle reads expect the elements that put wrote.
 */
package app.navigation.serializers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.serialization.RouteSerializer
import encoding.Base64Codec
import heatpump.model.HeatpumpZenvoVel
import navtype.ArgumentType

class SerializedArrayNavType(private val serializer: RouteSerializer<HeatpumpZenvoVel>) :
    ArgumentType<Array<HeatpumpZenvoVel>>() {

    private fun HeatpumpZenvoVel.serializeElement(): CharSequence = serializer.encode(this)

    private fun Array<HeatpumpZenvoVel>.toParcelables(): Array<Parcelable?> = Array(size) { index ->
        ParcelableByteArray(serializer.serialize(get(index)))
    }

    /**
     * Throws ClassCastException if any element is not a ParcelableByteArray; put only ever writes
     * that kind.
     */
    private fun Array<Parcelable>.fromParcelables(): Array<HeatpumpZenvoVel> = Array(size) { index ->
        val bytes = (get(index) as ParcelableByteArray).bytes
        serializer.deserialize(bytes)
    }

    override fun get(bundle: Bundle, key: String): Array<HeatpumpZenvoVel>? =
        bundle.getParcelableArray(key)?.fromParcelables()

    override fun get(savedStateHandle: SavedStateHandle, key: String): Array<HeatpumpZenvoVel>? =
        savedStateHandle.get<Array<Parcelable>>(key)?.fromParcelables()

    /**
     * Example: "[a%2Cb]" loses its first and last characters to become "a%2Cb", splits into "a"
     * and "b", and each piece goes through serializer.decode. The value needs a leading and a
     * trailing character to strip.
     */
    override fun parseValue(value: String): Array<HeatpumpZenvoVel>? = when {
        value == "\u0002null\u0003" -> null
        value == "[]" -> emptyArray()
        else -> {
            val strippedSerializedForm = value.subSequence(1, value.length - 1)
            strippedSerializedForm.split("%2C").map(serializer::decode).toTypedArray()
        }
    }

    override fun put(bundle: Bundle, key: String, value: Array<HeatpumpZenvoVel>?) {
        bundle.putParcelableArray(key, value?.toParcelables())
    }

    /**
     * A null array becomes "%02null%03", the percent-encoded form of the marker that parseValue
     * checks for. An empty array joins to "[]" before Base64 encoding.
     */
    override fun serializeAsValue(value: Array<HeatpumpZenvoVel>?): String = if (value == null) {
        "%02null%03"
    } else {
        value.joinToString(prefix = "[", separator = "%2C", postfix = "]") {
            it.serializeElement()
        }.let(Base64Codec::encode)
    }

    /**
     * Lets one element's bytes sit in a Parcelable array. writeToParcel and the Parcel constructor
     * must handle the same single byte array.
     */
    private class ParcelableByteArray(val bytes: ByteArray) : Parcelable {

        constructor(parcel: Parcel) : this(parcel.createByteArray()!!)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(bytes)
        }

        companion object CREATOR : Parcelable.Creator<ParcelableByteArray> {
            override fun createFromParcel(parcel: Parcel): ParcelableByteArray = ParcelableByteArray(parcel)

            override fun newArray(size: Int): Array<ParcelableByteArray?> = arrayOfNulls(size)
        }
    }
}
