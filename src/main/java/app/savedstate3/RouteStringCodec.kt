package app.savedstate3

import navigation.Codec
import serialization.Codec as RouteStringSerializer

/**
 * The route-string serializer (toRouteString/fromRouteString) as the encode/decode codec that
 * CustomStateSerializer reads and writes with; both sides use the same text form.
 */
internal fun <T : Any> RouteStringSerializer<T>.asCodec(): Codec<T> = object : Codec<T> {
    override fun encode(value: T): String = toRouteString(value)

    override fun decode(routeStr: String): T = fromRouteString(routeStr)
}
