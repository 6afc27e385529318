/*
 * Declares the Apollo GraphQL object type BillingAttachmentType as a singleton.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class BillingAttachmentType {
	companion object {
		val type: ObjectType = ObjectType.Builder("BillingAttachmentType").build()
	}
}
