/*
 * Mirrors the GraphQL enum PaymentFrequencyOptions, whose raw values are capitalised words rather
 * than upper case; fromRawValue maps any other string to UNKNOWN__, which enumType leaves out.
 */
package app.banking

import com.apollographql.apollo.api.EnumType


enum class PaymentFrequencyOptions(
	val rawValue: String,
) {
	Weekly("Weekly"),
	Monthly("Monthly"),
	Planned("Planned"),
	UNKNOWN__("UNKNOWN__"),
	;

	@Suppress("EnumEntryName", "EnumValuesSoftDeprecate")
	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): PaymentFrequencyOptions = fromRawValue(rawValue)
		/**
		 * Exact match, so "WEEKLY" gives UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		val enumType =
				EnumType(
						name = "PaymentFrequencyOptions",
						values =
								listOf(
										"Weekly",
										"Monthly",
										"Planned",
								),
				)
	}
}
