package app.banking

import M4.G_2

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
		/**
		 * The match is case-sensitive: "weekly" gives UNKNOWN__, and so does an empty string.
		 */
		fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * UNKNOWN__ is not listed, so the schema holds only the three real options.
		 */
		val enumType =
				G_2(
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
