/*
 * Converts a FentaNiaDeviceId to and from a navigation route string by using its id unchanged, so
 * a decode of an encode gives back the same id.
 */
package route

import app.tormevik.model.FentaNiaDeviceId
import navigation.Codec

internal class RouteAdapter : Codec<FentaNiaDeviceId> {

    override fun decode(routeStr: String): FentaNiaDeviceId {
        return FentaNiaDeviceId(id = routeStr)
    }

    override fun encode(value: FentaNiaDeviceId): String {
        return value.id
    }
}
