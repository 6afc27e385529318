package serialization

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

/**
 * Route serializer for an enum class: a value travels in the route as its constant name.
 */
class ClassSerializer<E : Enum<E>>(private val clazz: Class<E>) : DestinationsNavTypeSerializer<E> {
    override fun toRouteString(value: E): String = value.name

    override fun fromRouteString(routeStr: String): E = java.lang.Enum.valueOf(clazz, routeStr)
}
