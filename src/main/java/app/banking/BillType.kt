package app.banking

import com.apollographql.apollo.api.EnumType


enum class BillType(
	val rawValue: String,
) {
	STATEMENT("STATEMENT"),
	INVOICE("INVOICE"),
	CREDIT_NOTE("CREDIT_NOTE"),
	PRE_KRAKEN("PRE_KRAKEN"),
	COLLECTIVE("COLLECTIVE"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): BillType = fromRawValue(rawValue)
		/**
		 * The match is exact and case-sensitive, so "invoice", an empty string or any new value
		 * gives UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * The schema name is "BillTypeEnum" and UNKNOWN__ is left out of it.
		 */
		val enumType =
				EnumType(
						name = "BillTypeEnum",
						values =
								listOf(
										"STATEMENT",
										"INVOICE",
										"CREDIT_NOTE",
										"PRE_KRAKEN",
										"COLLECTIVE",
								),
				)

        // Names the operations here use for the definitions above.
        val type get() = enumType
	}
}
