package unnamed

import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

/** A navigation graph nested in another, with arguments [NAV_ARGS] and a start route taking [START_ARGS]. */
typealias NestedNavGraph<NAV_ARGS, START_ARGS> = TypedNavGraphSpec<NAV_ARGS, START_ARGS>
