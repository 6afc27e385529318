/*
 * Describes the Apollo GraphQL object type ElectricityMeterReadingType as implementing
 * MeterReadingInterfaceHolder's interface. The type getter returns the same definition.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class ElectricityMeterReadingType {
	public companion object {
		val type: ObjectType get() = definition
		public val definition: ObjectType = ObjectType.Builder("ElectricityMeterReadingType")
			.interfaces(
				listOf(MeterReadingInterfaceHolder.definition)
			)
		.build()
	}
}
