package unnamed

import com.ramcosta.composedestinations.spec.Direction

/** The filled-in route of a navigation graph, ready to navigate to. */
typealias NavGraphRoute = Direction
