package unnamed

import com.ramcosta.composedestinations.spec.Direction

/** The filled-in [route] of a navigation graph as something to navigate to. */
fun navGraphRoute(route: String): Direction = Direction(route)
