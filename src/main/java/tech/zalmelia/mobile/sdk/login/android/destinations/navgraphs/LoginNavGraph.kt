/*
 * Declares a navigation graph routed at "login/login" whose start route is the login destination,
 * which also alone builds its destination list; it sets no default transitions.
 */
package tech.zalmelia.mobile.sdk.login.android.destinations.navgraphs

import unnamed.login
import unnamed.m2y
import unnamed.m69
import unnamed.stx
import unnamed.uj4
import unnamed.uq8
import unnamed.vtx
import unnamed.w52

object LoginNavGraph : w52(), m69 {

    override val route: String = "login/login"

    override val startRoute: vtx<m2y> = login

    /**
     * A getter, so the list is rebuilt on each read.
     */
    override val destinations: List<stx<*>>
        get() = uj4.e(login)

    override val defaultTransitions: uq8.a? = null

    override fun toString(): String = "LoginNavGraph"
}
