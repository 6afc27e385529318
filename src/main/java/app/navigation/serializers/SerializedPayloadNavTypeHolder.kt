/*
 * Builds one SerializedPayloadNavType around the HeatpumpZenvoVel serializer and hands back that
 * same object.
 */
package app.navigation.serializers

import app.serialization.RouteSerializer
import heatpump.model.HeatpumpZenvoVel

object SerializedPayloadNavTypeHolder {

    private val navType = SerializedPayloadNavType(
        RouteSerializer(HeatpumpZenvoVel.serializer())
    )

    @JvmStatic
    fun getInstance(): SerializedPayloadNavType = navType
}
