package app.navigation.types

import codec.Codec

/** The value a route string stands for, under the name the nav types read it by. */
internal fun <T> Codec<T>.fromRouteString(routeStr: String): T = decode(routeStr)

/** The route string of a value, under the name the nav types write it by. */
internal fun <T> Codec<T>.toRouteString(value: T): String = encode(value)
