package unnamed

import com.ramcosta.composedestinations.spec.TypedRoute

/** The route a navigation graph starts at: a destination or a nested graph taking [NAV_ARGS]. */
typealias StartRoute<NAV_ARGS> = TypedRoute<NAV_ARGS>
