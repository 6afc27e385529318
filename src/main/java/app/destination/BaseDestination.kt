/*
 * Names the navigation library's BaseRoute as BaseDestination within app.destination.
 */
package app.destination

import com.ramcosta.composedestinations.spec.BaseRoute

typealias BaseDestination = BaseRoute
