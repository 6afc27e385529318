/*
 * Supplies one shared HeatpumpZoneNavType backed by a RouteCodec for HeatpumpController.
 */
package navtype

import heatpump.HeatpumpController
import route.codec.RouteCodec

object HeatpumpZoneNavTypeProvider {
    val navType: HeatpumpZoneNavType = HeatpumpZoneNavType(
        serializer = RouteCodec(HeatpumpController.serializer())
    )
}
