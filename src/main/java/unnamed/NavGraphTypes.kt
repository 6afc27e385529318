package unnamed

import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

/*
 * The navigation library's types under the names the generated navigation graphs use.
 */

/** Base class of a generated navigation graph. */
typealias NavGraphBase = BaseRoute

/** Base class of a generated navigation graph. */
typealias BaseNavGraph = BaseRoute

/** A navigation graph whose arguments are [NAV_ARGS] and whose start route takes [START_ARGS]. */
typealias TypedNavGraph<NAV_ARGS, START_ARGS> = TypedNavGraphSpec<NAV_ARGS, START_ARGS>

/** A named argument of a route. */
typealias NavArgument = NamedNavArgument

/** The enter and exit animations a graph gives its destinations by default. */
typealias NavTransitions = DestinationStyle.Animated
