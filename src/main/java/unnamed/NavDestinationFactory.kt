package unnamed

import com.ramcosta.composedestinations.spec.Direction

/** Makes the filled-in route of a destination or graph. */
object NavDestinationFactory {
    /** The filled-in [route] as something to navigate to. */
    fun create(route: String): Direction = Direction(route)
}
