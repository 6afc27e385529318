package unnamed

/** A route with its arguments filled in, ready to navigate to. */
typealias Direction = com.ramcosta.composedestinations.spec.Direction
