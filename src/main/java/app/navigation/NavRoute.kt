package app.navigation

import com.ramcosta.composedestinations.spec.Direction

/** A destination's route with its arguments filled in, ready to navigate to. */
typealias NavRoute = Direction

/** Makes [NavRoute]s from route strings. */
object RouteFactory {
    fun create(route: String): NavRoute = Direction(route)
}
