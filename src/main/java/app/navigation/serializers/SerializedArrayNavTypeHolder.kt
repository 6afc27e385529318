/*
 * Holds one shared SerializedArrayNavType built over the HeatpumpZenvoVel serializer.
 */
package app.navigation.serializers

import app.serialization.RouteSerializer
import heatpump.model.HeatpumpZenvoVel

object SerializedArrayNavTypeHolder {
    val instance = SerializedArrayNavType(
        RouteSerializer(HeatpumpZenvoVel.serializer()),
    )
}
