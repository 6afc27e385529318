/*
 * Declares a fixed navigation graph that both starts at and contains only
 * ContactDetailsDestination, registered under "contactdetails/contact_details" and leaving
 * defaultTransitions null.
 */
package tech.zalmelia.mobile.sdk.contactdetails.android.destinations.navgraphs

import unnamed.ContactDetailsDestination
import unnamed.m69
import unnamed.stx
import unnamed.uq8
import unnamed.vtx
import unnamed.w52

public object ContactDetailsGraph :
    w52(),
    m69 {
	override val defaultTransitions: uq8.a? = null
	override val startRoute: vtx<Unit> = ContactDetailsDestination
	override val route: String = "contactdetails/contact_details"
	/**
	 * Recomputed on each read, not cached.
	 */
	override val destinations: List<stx<*>> get() = listOf(ContactDetailsDestination)
	override fun toString(): String = "ContactDetailsGraph"
}
