/*
 * Holds one shared ChildNavType backed by a RouteCodec over HeatPumpMode.On's serializer.
 */
package app.navarg

import app.route.RouteCodec

import heatpump.model.HeatPumpMode

object ChildNavTypes {
    val navType = ChildNavType(
        serializer = RouteCodec(
            serializer = HeatPumpMode.On.serializer()
        )
    )
}
