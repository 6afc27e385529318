package app.banking

import com.apollographql.apollo.api.EnumType


enum class CommsDeliveryPreference(
	val rawValue: String,
) {
	EMAIL("EMAIL"),
	POSTAL_MAIL("POSTAL_MAIL"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		/** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
		fun safeValueOf(rawValue: String): CommsDeliveryPreference = fromRawValue(rawValue)
		/**
		 * Unmatched or empty input gives UNKNOWN__, so callers never get null.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * The schema lists only EMAIL and POSTAL_MAIL, without UNKNOWN__.
		 */
		val enumType =
				EnumType(
						name = "CommsDeliveryPreference",
						values =
								listOf(
										"EMAIL",
										"POSTAL_MAIL",
								),
				)

        // Names the operations here use for the definitions above.
        val type get() = enumType
	}
}
