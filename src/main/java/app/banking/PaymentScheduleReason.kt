/*
 * Mirrors the GraphQL enum PaymentScheduleReasonOptions with four known reasons; safeValueOf
 * delegates to fromRawValue, and any unrecognised raw string becomes UNKNOWN__, an entry the
 * enumType list does not include.
 */
package app.banking

import com.apollographql.apollo.api.EnumType


enum class PaymentScheduleReason(
	val rawValue: String,
) {
	GENERAL_ACCOUNT_PAYMENT("GENERAL_ACCOUNT_PAYMENT"),
	SSD_PAYMENT("SSD_PAYMENT"),
	FINAL_PAYMENT("FINAL_PAYMENT"),
	DEBT_REPAYMENT_PLAN("DEBT_REPAYMENT_PLAN"),
	UNKNOWN__("UNKNOWN__"),
	;

	@Suppress("EnumEntryName", "EnumValuesSoftDeprecate")
	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): PaymentScheduleReason = fromRawValue(rawValue)
		/**
		 * Case-sensitive scan in declaration order.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		val enumType =
				EnumType(
						name = "PaymentScheduleReasonOptions",
						values =
								listOf(
										"GENERAL_ACCOUNT_PAYMENT",
										"SSD_PAYMENT",
										"FINAL_PAYMENT",
										"DEBT_REPAYMENT_PLAN",
								),
				)
	}
}
