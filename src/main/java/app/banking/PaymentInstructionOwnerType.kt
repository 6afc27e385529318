/*
 * Mirrors the GraphQL enum whose schema name is PaymentInstructionOwnerTypeChoices, unlike the
 * Kotlin name; OwnerInput.ownerType carries it.
 */
package app.banking

import com.apollographql.apollo.api.EnumType


enum class PaymentInstructionOwnerType(
	val rawValue: String,
) {
	ACCOUNT_USER("ACCOUNT_USER"),
	BUSINESS("BUSINESS"),
	UNKNOWN__("UNKNOWN__"),
	;

	@Suppress("EnumEntryName", "EnumValuesSoftDeprecate")
	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): PaymentInstructionOwnerType = fromRawValue(rawValue)
		/**
		 * Linear exact match; any unlisted string, such as "business", falls back to UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		val enumType =
				EnumType(
						name = "PaymentInstructionOwnerTypeChoices",
						values =
								listOf(
										"ACCOUNT_USER",
										"BUSINESS",
								),
				)
	}
}
