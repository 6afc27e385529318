/*
 * Names the library's BaseRoute type BaseDestination within this package.
 */
package navspec

import com.ramcosta.composedestinations.spec.BaseRoute

typealias BaseDestination = BaseRoute
