/*
 * Mirrors the schema's ProductRateCurrency enum, with each constant's rawValue equal to its name.
 * fromRawValue turns response text into a constant, and type carries the schema-level list of
 * values.
 */
package app.schema2

import com.apollographql.apollo.api.EnumType


enum class ProductRateCurrency(val rawValue: String) {
    AUD_CENTS("AUD_CENTS"),
    EURO_CENTS("EURO_CENTS"),
    JPN_YEN("JPN_YEN"),
    NZD_CENTS("NZD_CENTS"),
    AED_FILS("AED_FILS"),
    GBP_PENCE("GBP_PENCE"),
    USA_CENTS("USA_CENTS"),

    // Fallback for unknown raw values
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Does a linear, exact and case-sensitive search over entries. For example, "GBP_PENCE"
         * gives GBP_PENCE, while "gbp_pence" or an undeclared code gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ProductRateCurrency {
            return ProductRateCurrency.entries.find { it.rawValue == rawValue } ?: ProductRateCurrency.UNKNOWN__
        }

        /**
         * Lists the seven schema values without UNKNOWN__. Adding a constant means adding its text
         * here as well.
         */
        val type = EnumType(
            "ProductRateCurrency", listOf(
                "AUD_CENTS",
                "EURO_CENTS",
                "JPN_YEN",
                "NZD_CENTS",
                "AED_FILS",
                "GBP_PENCE",
                "USA_CENTS"
            )
        )
    }
}
