/*
 * Keeps the single SerializedRecordNavType built around the HeatpumpZone serializer for
 * getInstance.
 */
package app.navigation.serializers

import app.serialization.RouteSerializer
import heatpump.model.HeatpumpZone

object SerializedRecordNavTypeHolder {

    private val navType = SerializedRecordNavType(
        RouteSerializer(HeatpumpZone.serializer())
    )

    @JvmStatic
    fun getInstance(): SerializedRecordNavType = navType
}
