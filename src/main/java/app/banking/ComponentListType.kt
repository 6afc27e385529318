/*
 * Declares the Apollo object type ComponentListType and records the three interface types it
 * implements, each taken from another schema holder.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class ComponentListType {
	companion object {
		val type: ObjectType =
				ObjectType.Builder(
						name = "ComponentListType",
				).interfaces(
						listOf(
								AccessibilityInterfaceSchema.definition,
								CyvoNexInterface.interfaceType,
								IdentifiableInterfaceType.type,
						),
				).build()
	}
}
