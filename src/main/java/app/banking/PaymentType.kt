/*
 * Mirrors the GraphQL enum PaymentType with five methods; CARD and DIRECT_DEBIT share raw strings
 * with CollectionMethod but are separate Kotlin types, so values must be converted by rawValue.
 */
package app.banking

import com.apollographql.apollo.api.EnumType


enum class PaymentType(
	val rawValue: String,
) {
	BPAY("BPAY"),
	CARD("CARD"),
	DIRECT_DEBIT("DIRECT_DEBIT"),
	GMO_REFUND("GMO_REFUND"),
	PAYMENT_SLIP("PAYMENT_SLIP"),
	UNKNOWN__("UNKNOWN__"),
	;

	@Suppress("EnumEntryName", "EnumValuesSoftDeprecate")
	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): PaymentType = fromRawValue(rawValue)
		/**
		 * Any string without an exact match returns UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		val enumType =
				EnumType(
						name = "PaymentType",
						values =
								listOf(
										"BPAY",
										"CARD",
										"DIRECT_DEBIT",
										"GMO_REFUND",
										"PAYMENT_SLIP",
								),
				)
	}
}
