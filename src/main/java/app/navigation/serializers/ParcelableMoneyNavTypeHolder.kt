/*
 * Holds one shared ParcelableMoneyNavType whose codec is bound to the ParcelableMoney class, and
 * returns it on every call.
 */
package app.navigation.serializers

import app.dayofmonth.ParcelableMoney
import parcelcodec.ClassCodec

object ParcelableMoneyNavTypeHolder {

    private val navType = ParcelableMoneyNavType(
        ClassCodec(ParcelableMoney::class.java)
    )

    @JvmStatic
    fun getInstance(): ParcelableMoneyNavType = navType
}
