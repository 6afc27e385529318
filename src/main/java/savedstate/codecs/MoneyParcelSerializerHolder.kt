package savedstate.codecs

import app.dayofmonth.ParcelableMoney

object MoneyParcelSerializerHolder {
    /**
     * Shared instance, built on first access, typed to ParcelableMoney's class.
     */
    val serializer = MoneyParcelSerializer(kc.a_2(ParcelableMoney::class.java))
}
