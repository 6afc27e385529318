/*
 * Declares the Apollo object type CloseActionType and records the three interface types it
 * implements, each taken from another schema holder.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class CloseActionType {
	companion object {
		val type: ObjectType =
				ObjectType.Builder(
						name = "CloseActionType",
				).interfaces(
						listOf(
								AccessibilityInterfaceSchema.definition,
								ActionInterfaceType.type,
								IdentifiableInterfaceType.type,
						),
				).build()
	}
}
