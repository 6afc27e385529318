package routing.converters

import app.energy.meter.MeterPointId
import routing.Codec

/**
 * Maps a route string to a MeterPointId and back through its id.
 */
class RouteStringConverter: Codec<MeterPointId> {
    override fun parse(routeStr: String): MeterPointId {
        return routeStr.let(::MeterPointId)
    }

    override fun format(value: MeterPointId): String {
        return value.id
    }
}
