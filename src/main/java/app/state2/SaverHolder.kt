/*
 * Holds one shared StateSaver built on a TokenRouteCodec, created when the object is first
 * accessed.
 */
package app.state2

import app.navigation14.TokenRouteCodec

object SaverHolder {
    val saver: StateSaver = StateSaver(TokenRouteCodec())
}
