/*
 * Provides one shared ParcelableMoney nav type whose route strings are made by the library's
 * default Parcelable serializer for that class.
 */
package savedstate.codecs

import app.dayofmonth.ParcelableMoney
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

object MoneyParcelSerializerHolder {
    val serializer = MoneyParcelSerializer(DefaultParcelableNavTypeSerializer(ParcelableMoney::class.java))
}
