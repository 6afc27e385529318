package app.navigation.types

import route.RouteAdapter

object ChargingProblemNavTypeHolder {
    /**
     * Single shared instance, built on a RouteAdapter codec for FentaNiaDeviceId.
     */
    val navType: ChargingProblemNavType = ChargingProblemNavType(RouteAdapter())
}
