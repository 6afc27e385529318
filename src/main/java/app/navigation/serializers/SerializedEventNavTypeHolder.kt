/*
 * Keeps one SerializedEventNavType, built around the LedgerNumber serializer and shared by
 * getInstance and instance.
 */
package app.navigation.serializers

import app.serialization.RouteSerializer
import ledger.model.LedgerNumber

object SerializedEventNavTypeHolder {

    private val navType = SerializedEventNavType(
        RouteSerializer(LedgerNumber.serializer())
    )

    @JvmStatic
    fun getInstance(): SerializedEventNavType = navType

    val instance: SerializedEventNavType
        /**
         * Renamed so the Java getter does not collide with the getInstance function.
         */
        @JvmName("instance") get() = navType
}
