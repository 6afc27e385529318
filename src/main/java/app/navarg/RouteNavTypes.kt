/*
 * One shared RouteNavType whose RouteCodec uses HeatPumpMode's generated serializer.
 */
package app.navarg

import app.route.RouteCodec

import heatpump.model.HeatPumpMode

object RouteNavTypes {
    val navType = RouteNavType(
        serializer = RouteCodec(
            serializer = HeatPumpMode.serializer()
        )
    )
}
