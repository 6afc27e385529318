package destinations

import com.ramcosta.composedestinations.spec.BaseRoute

/**
 * Base of every destination object.
 */
typealias BaseDestination = BaseRoute
