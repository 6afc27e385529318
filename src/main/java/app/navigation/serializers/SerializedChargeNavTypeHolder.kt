/*
 * Keeps the single SerializedChargeNavType, built once around the HeatpumpController serializer,
 * for getInstance and instance.
 */
package app.navigation.serializers

import app.serialization.RouteSerializer
import heatpump.HeatpumpController

object SerializedChargeNavTypeHolder {

    private val navType = SerializedChargeNavType(
        RouteSerializer(HeatpumpController.serializer())
    )

    @JvmStatic
    fun getInstance(): SerializedChargeNavType = navType

    val instance: SerializedChargeNavType
        /**
         * This name stops the Java getter from being called getInstance, which would clash with
         * the function above.
         */
        @JvmName("instance") get() = navType
}
