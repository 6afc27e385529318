/*
 * Names the navigation library's BaseRoute as BaseDestination within app.destinations.
 */
package app.destinations

import com.ramcosta.composedestinations.spec.BaseRoute

typealias BaseDestination = BaseRoute
