/*
 * Mirrors the schema's ProductRateUnitType enum, with one constant per unit that a product rate
 * can be measured in. Each rawValue is the exact text the server sends, and fromRawValue maps that
 * text back to a constant. Any value it does not know becomes UNKNOWN__ rather than causing a
 * failure.
 */
package app.schema2

import com.apollographql.apollo.api.EnumType


enum class ProductRateUnitType(val rawValue: String) {
    DAYS_ON_SUPPLY("DAYS_ON_SUPPLY"),
    KWH_CONSUMPION("KWH_CONSUMPION"),
    MEGAJOULES_CONSUMPTION("MEGAJOULES_CONSUMPTION"),
    KVA_CAPACITY("KVA_CAPACITY"),
    KVA_CAPACITY_DAYS("KVA_CAPACITY_DAYS"),
    KVARH_CONSUMPTION("KVARH_CONSUMPTION"),
    KW_DEMAND("KW_DEMAND"),
    KVA_DEMAND_DAYS("KVA_DEMAND_DAYS"),
    KVA_DEMAND_MONTHS("KVA_DEMAND_MONTHS"),
    KW_CAPACITY_MONTHS("KW_CAPACITY_MONTHS"),
    KVA_CAPACITY_MONTHS("KVA_CAPACITY_MONTHS"),
    LITRES_CONSUMPTION("LITRES_CONSUMPTION"),
    CHARGES_INCURRED("CHARGES_INCURRED"),
    PARTNER_CHARGES_INCURRED("PARTNER_CHARGES_INCURRED"),
    MONTHS_ON_SUPPLY("MONTHS_ON_SUPPLY"),
    YEARS_ON_SUPPLY_PER_DIEM("YEARS_ON_SUPPLY_PER_DIEM"),
    PER_ITEM("PER_ITEM"),
    UNITS_WA("UNITS_WA"),
    CUBIC_METRES_CONSUMPTION("CUBIC_METRES_CONSUMPTION"),
    CURRENCY_YEAR("CURRENCY_YEAR"),

    // Fallback for unknown raw values
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Compares text character for character, so the spelling and case must match a rawValue
         * exactly. For example, "KW_DEMAND" gives KW_DEMAND, but "kw_demand" falls through to
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ProductRateUnitType {
            return ProductRateUnitType.entries.find { it.rawValue == rawValue } ?: ProductRateUnitType.UNKNOWN__
        }

        /**
         * Lists the twenty schema values in the same order as the constants above, leaving out
         * UNKNOWN__. A constant added to the enum needs its text added here too.
         */
        val type = EnumType(
            "ProductRateUnitType", listOf(
                "DAYS_ON_SUPPLY",
                "KWH_CONSUMPION",
                "MEGAJOULES_CONSUMPTION",
                "KVA_CAPACITY",
                "KVA_CAPACITY_DAYS",
                "KVARH_CONSUMPTION",
                "KW_DEMAND",
                "KVA_DEMAND_DAYS",
                "KVA_DEMAND_MONTHS",
                "KW_CAPACITY_MONTHS",
                "KVA_CAPACITY_MONTHS",
                "LITRES_CONSUMPTION",
                "CHARGES_INCURRED",
                "PARTNER_CHARGES_INCURRED",
                "MONTHS_ON_SUPPLY",
                "YEARS_ON_SUPPLY_PER_DIEM",
                "PER_ITEM",
                "UNITS_WA",
                "CUBIC_METRES_CONSUMPTION",
                "CURRENCY_YEAR"
            )
        )
    }
}
