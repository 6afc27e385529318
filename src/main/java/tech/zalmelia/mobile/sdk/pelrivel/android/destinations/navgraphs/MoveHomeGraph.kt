/*
 * Declares a navigation graph routed at "pelrivel/move_home" whose start route is the move_home
 * destination, which also alone builds its destination list; no default transitions are set.
 */
package tech.zalmelia.mobile.sdk.pelrivel.android.destinations.navgraphs

import unnamed.m2y
import unnamed.m69
import unnamed.move_home
import unnamed.stx
import unnamed.uj4
import unnamed.uq8
import unnamed.vtx
import unnamed.w52

object MoveHomeGraph : w52(), m69 {

    override val route: String = "pelrivel/move_home"

    override val startRoute: vtx<m2y> = move_home

    override val destinations: List<stx<*>>
        get() = uj4.e(move_home)

    override val defaultTransitions: uq8.a? = null

    override fun toString(): String = "MoveHomeGraph"
}
