package unnamed

import com.ramcosta.composedestinations.spec.TypedRoute

/** A route (destination or nested graph) taking [NAV_ARGS]. */
typealias NavRoute<NAV_ARGS> = TypedRoute<NAV_ARGS>
