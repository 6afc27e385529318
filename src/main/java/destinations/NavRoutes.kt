/*
 * Wraps a route string, unchanged, in the navigation library's Direction.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction

object NavRoutes {

    fun create(route: String): Direction = Direction(route)
}
