package unnamed

import com.ramcosta.composedestinations.spec.Direction

/** The filled-in [route] as something to navigate to. */
fun directionOf(route: String): Direction = Direction(route)
