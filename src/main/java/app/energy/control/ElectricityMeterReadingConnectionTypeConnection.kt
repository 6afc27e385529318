/*
 * Describes the Apollo GraphQL object type by this name, with no key fields or interfaces. The
 * type getter returns the same definition instance.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class ElectricityMeterReadingConnectionTypeConnection {
	public companion object {
		val type: ObjectType get() = definition
		public val definition: ObjectType =
				ObjectType.Builder("ElectricityMeterReadingConnectionTypeConnection")
		.build()
	}
}
