package unnamed

import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/** A destination of a navigation graph whose arguments are [NAV_ARGS]. */
typealias TypedDestination<NAV_ARGS> = TypedDestinationSpec<NAV_ARGS>
