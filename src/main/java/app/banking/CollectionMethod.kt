/*
 * Mirrors the GraphQL enum CollectionMethod; raw strings decode to CARD or DIRECT_DEBIT, anything
 * else to UNKNOWN__, which enumType does not list.
 */
package app.banking

import com.apollographql.apollo.api.EnumType


enum class CollectionMethod(
	val rawValue: String,
) {
	CARD("CARD"),
	DIRECT_DEBIT("DIRECT_DEBIT"),
	UNKNOWN__("UNKNOWN__"),
	;

	@Suppress("EnumEntryName", "EnumValuesSoftDeprecate")
	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): CollectionMethod = fromRawValue(rawValue)
		/**
		 * Exact, case-sensitive match over values(), so "card" yields UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		val enumType =
				EnumType(
						name = "CollectionMethod",
						values =
								listOf(
										"CARD",
										"DIRECT_DEBIT",
								),
				)
	}
}
