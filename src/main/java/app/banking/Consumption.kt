/*
 * Declares the Apollo GraphQL object type Consumption as a singleton.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class Consumption {
	companion object {
		val type: ObjectType = ObjectType.Builder("Consumption").build()
	}
}
