/*
 * DestinationBase is Compose Destinations' BaseRoute under another name, with no members added.
 */
package navigation.core

import com.ramcosta.composedestinations.spec.BaseRoute

typealias DestinationBase = BaseRoute
