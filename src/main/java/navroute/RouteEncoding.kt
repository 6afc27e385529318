package navroute

import com.ramcosta.composedestinations.navargs.utils.encodeForRoute as encodeRouteText

/**
 * Escapes this text so it can stand in a navigation route.
 */
fun String.encodeForRoute(): String = encodeRouteText(this)
