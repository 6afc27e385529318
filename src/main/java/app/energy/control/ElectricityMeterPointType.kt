/*
 * Describes the Apollo GraphQL object type ElectricityMeterPointType, which implements the
 * interface in MeterPointInterfaceHolder.definition and is keyed by its id field. The file also
 * builds argument descriptors named id, includeInactive and excludeFuture.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class ElectricityMeterPointType {
	public companion object {
		/**
		 * metersId and metersIncludeInactive are getters that return the idArg and
		 * includeInactiveArg instances on each read.
		 */
		val metersId: CompiledArgumentDefinition get() = idArg
		val metersIncludeInactive: CompiledArgumentDefinition get() = includeInactiveArg
		val type: ObjectType get() = definition
		public val idArg: CompiledArgumentDefinition =
				CompiledArgumentDefinition.Builder("id")
			.build()

		public val includeInactiveArg: CompiledArgumentDefinition =
				CompiledArgumentDefinition.Builder("includeInactive")
			.build()

		/**
		 * Separate descriptor object carrying the same argument name as includeInactiveArg.
		 */
		public val includeInactiveArgCopy: CompiledArgumentDefinition =
				CompiledArgumentDefinition.Builder("includeInactive")
			.build()

		public val excludeFutureArg: CompiledArgumentDefinition =
				CompiledArgumentDefinition.Builder("excludeFuture")
			.build()

		/**
		 * Listing id as the key field lets the Apollo normalized cache identify records of this
		 * type by their id value.
		 */
		public val definition: ObjectType = ObjectType.Builder("ElectricityMeterPointType")
			.keyFields(
				listOf("id")
			)
			.interfaces(
				listOf(MeterPointInterfaceHolder.definition)
			)
		.build()
	}
}
