/*
 * Declares Apollo object type PreKrakenBillType as implementing BillInterface, plus a first
 * argument definition that firstArgument returns.
 */
package app.banking

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class PreKrakenBill {
	companion object {
		val type: ObjectType =
				ObjectType.Builder(
						name = "PreKrakenBillType",
				).interfaces(
						listOf(
								BillInterface.interfaceType,
						),
				).build()

		/**
		 * Same argument name as BillInterface.firstField but a separate instance.
		 */
		val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        // Names the operations here use for the definitions above.
        val firstArgument get() = firstField
	}
}
