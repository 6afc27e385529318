/*
 * Holds one shared HeatpumpZenvoVelArrayNavType, built when the object is first accessed, with a
 * RouteCodec for HeatpumpZenvoVel.
 */
package navtype

import heatpump.model.HeatpumpZenvoVel
import route.codec.RouteCodec

object HeatpumpZoneArrayNavTypeProvider {
    val navType: HeatpumpZenvoVelArrayNavType


    init {
        navType = HeatpumpZenvoVelArrayNavType(
            serializer = RouteCodec(HeatpumpZenvoVel.serializer())
        )
    }

}
