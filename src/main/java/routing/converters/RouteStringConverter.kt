/*
 * Serializes MeterPointId to and from route strings for navigation arguments.
 */
package routing.converters

import app.energy.meter.MeterPointId
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

class RouteStringConverter: DestinationsNavTypeSerializer<MeterPointId> {
    override fun fromRouteString(routeStr: String): MeterPointId {
        return routeStr.let(::MeterPointId)
    }

    override fun toRouteString(value: MeterPointId): String {
        // Writes krakenId, and fromRouteString wraps that string back into a MeterPointId.
        return value.krakenId
    }
}
