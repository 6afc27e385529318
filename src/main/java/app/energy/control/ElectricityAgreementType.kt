/*
 * Describes the Apollo GraphQL object type ElectricityAgreementType as implementing the interface
 * held in AgreementInterfaceDefinition.definition.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class ElectricityAgreementType {
	public companion object {
		public val definition: ObjectType = ObjectType.Builder("ElectricityAgreementType")
		.interfaces(
			listOf(AgreementInterfaceDefinition.definition)
		)
		.build()
	}
}
