/*
 * Declares the Apollo GraphQL interface type CommonSupplyPointInterface as a singleton.
 */
package app.banking

import com.apollographql.apollo.api.InterfaceType


class CommonSupplyPointInterface {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("CommonSupplyPointInterface").build()
	}
}
