/*
 * Gives compose-destinations' DestinationsNavigator a local name for routing code.
 */
package routing

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

typealias RouteNavigator = DestinationsNavigator
