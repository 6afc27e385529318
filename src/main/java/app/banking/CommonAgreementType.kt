/*
 * Declares the Apollo GraphQL object type CommonAgreementType as a singleton.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class CommonAgreementType {
	companion object {
		val type: ObjectType = ObjectType.Builder("CommonAgreementType").build()
	}
}
