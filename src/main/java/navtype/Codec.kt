package navtype

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

/**
 * Turns a nav argument value into its route text and back.
 */
interface Codec<T : Any> : DestinationsNavTypeSerializer<T> {

    fun encode(value: T): String = toRouteString(value)

    fun decode(routeStr: String): T = fromRouteString(routeStr)
}
