/*
 * Gives the navigation library's BaseRoute the name Destination in this package.
 */
package destinations

import com.ramcosta.composedestinations.spec.BaseRoute

typealias Destination = BaseRoute
