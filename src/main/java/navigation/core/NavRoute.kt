/*
 * Names Direction as NavRoute and builds one from a route string.
 */
package navigation.core

import com.ramcosta.composedestinations.spec.Direction

typealias NavRoute = Direction

object NavRoutes {

    fun create(route: String): NavRoute = Direction(route)
}
