/*
 * Carries an array of HelpfulLink values as a navigation argument. In a Bundle or
 * SavedStateHandle, each link is stored as its serializer bytes inside a private Parcelable
 * wrapper. As a string, links are encoded one by one and joined with an encoded comma inside
 * brackets.
 */
package navigation.types

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import codec.Base64Codec
import explainer.HelpfulLink
import navigation.ArgumentType
import route2.RouteSerializer

class HelpfulLinkArrayNavType internal constructor(
    private val serializer: RouteSerializer<HelpfulLink>,
) : ArgumentType<Array<explainer.HelpfulLink>>() {

    override fun put(bundle: Bundle, key: String, value: Array<explainer.HelpfulLink>?) =
        bundle.putParcelableArray(key, value?.toParcelables())

    override fun get(bundle: Bundle, key: String): Array<explainer.HelpfulLink>? =
        bundle.getParcelableArray(key)?.let { fromParcelables(it) }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String,
    ): Array<explainer.HelpfulLink>? =
        savedStateHandle.get<Array<Parcelable>>(key)?.let { fromParcelables(it) }

    // "\u0002null\u0003" marks a null array, elements are separated by an encoded comma
    override fun parseValue(value: String): Array<explainer.HelpfulLink>? = when {
        // This check must come before the general case, because stripping the brackets from "[]"
        // leaves one empty segment, which would be passed to decode.
        value == "\u0002null\u0003" -> null
        value == "[]" -> emptyArray()
        else -> value.subSequence(1, value.length - 1).split("%2C").map { serializer.decode(it) }.toTypedArray()
    }

    /**
     * Example: two links become [e1%2Ce2], with each e produced by serializer.encode, and that
     * whole text then goes through Base64Codec.encode.
     */
    override fun serializeAsValue(value: Array<explainer.HelpfulLink>?): String =
        value?.let {
            Base64Codec.encode("[" + it.joinToString("%2C") { link -> serializer.encode(link) } + "]")
        } ?: "%02null%03"

    /**
     * Every element must be a ParcelableByteArray as written by put; any other Parcelable fails
     * the cast.
     */
    private fun fromParcelables(
        value: Array<Parcelable>,
    ): Array<explainer.HelpfulLink> =
        Array(value.size) { serializer.fromBytes((value[it] as ParcelableByteArray).value) }

    private fun Array<explainer.HelpfulLink>.toParcelables(): Array<ParcelableByteArray> =
        Array(size) { ParcelableByteArray(serializer.toBytes(this[it])) }

    private class ParcelableByteArray(
        val value: ByteArray,
    ) : Parcelable {
        /**
         * The !! relies on writeToParcel always writing a non-null array.
         */
        constructor(parcel: Parcel) : this(parcel.createByteArray()!!)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(value)
        }

        /**
         * Android finds the creator through a static field named CREATOR, which this named
         * companion object provides.
         */
        companion object CREATOR : Parcelable.Creator<ParcelableByteArray> {
            override fun createFromParcel(parcel: Parcel) = ParcelableByteArray(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableByteArray>(size)
        }
    }
}
