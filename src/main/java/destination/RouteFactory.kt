package destination

import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds NavRoutes from route strings.
 */
object RouteFactory {
    fun create(route: String): NavRoute = Direction(route)
}
