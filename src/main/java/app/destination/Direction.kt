/*
 * Lets app.destination use the navigation library's Direction under the same name.
 */
package app.destination

typealias Direction = com.ramcosta.composedestinations.spec.Direction
