package unnamed

/** A route (destination or nested graph) taking [NAV_ARGS]. */
typealias TypedRoute<NAV_ARGS> = com.ramcosta.composedestinations.spec.TypedRoute<NAV_ARGS>
