/*
 * One shared, module-internal ItemNavType whose RouteCodec uses TemperatureRangeInCelsius's
 * generated serializer.
 */
package app.navarg

import app.route.RouteCodec

import heatpump.model.HeatpumpZone

internal object ItemNavTypes {
    val navType = ItemNavType(
        serializer = RouteCodec(
            serializer = HeatpumpZone.TemperatureRangeInCelsius.serializer()
        )
    )
}
