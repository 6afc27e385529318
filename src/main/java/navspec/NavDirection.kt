/*
 * Names Direction as NavDirection and builds one from a route string.
 */
package navspec

import com.ramcosta.composedestinations.spec.Direction

typealias NavDirection = Direction

fun directionOf(route: String): NavDirection = Direction(route)
