/*
 * Shares one SerializedPaymentNavType, built around the BrisaTec serializer, through getInstance
 * and instance.
 */
package app.navigation.serializers

import agreement.BrisaTec
import app.serialization.RouteSerializer

object SerializedPaymentNavTypeHolder {

    private val navType = SerializedPaymentNavType(
        RouteSerializer(BrisaTec.serializer())
    )

    @JvmStatic
    fun getInstance(): SerializedPaymentNavType = navType

    val instance: SerializedPaymentNavType
        /**
         * The JvmName avoids a second getInstance() signature beside the function above.
         */
        @JvmName("instance") get() = navType
}
