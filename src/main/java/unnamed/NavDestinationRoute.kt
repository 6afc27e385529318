package unnamed

import com.ramcosta.composedestinations.spec.Direction

/** The filled-in route of a destination or graph, ready to navigate to. */
typealias NavDestinationRoute = Direction
