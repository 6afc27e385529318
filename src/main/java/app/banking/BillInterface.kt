package app.banking

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType


class BillInterface {
	companion object {
		val interfaceType: InterfaceType = InterfaceType.Builder("BillInterface").build()

		/**
		 * PreKrakenBill declares its own "first" field in the same way.
		 */
		val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        // Names the operations here use for the definitions above.
        val type get() = interfaceType
	}
}
