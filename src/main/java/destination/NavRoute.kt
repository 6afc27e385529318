package destination

import com.ramcosta.composedestinations.spec.Direction

/**
 * A concrete route to navigate to: a destination's base route with its arguments filled in.
 */
typealias NavRoute = Direction
