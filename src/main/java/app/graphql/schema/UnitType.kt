/*
 * Lists the GraphQL UnitType values as a Kotlin enum, each entry carrying its wire name. UNKNOWN__
 * catches names the enum does not know.
 */
package app.graphql.schema

import com.apollographql.apollo.api.EnumType

public enum class UnitType(
    public val rawValue: String,
) {
    DAYS_ON_SUPPLY("DAYS_ON_SUPPLY"),
    KWH_CONSUMPTION("KWH_CONSUMPTION"),
    MWH_CONSUMPTION("MWH_CONSUMPTION"),
    MEGAJOULES_CONSUMPTION("MEGAJOULES_CONSUMPTION"),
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
    STANDARD_CUBIC_METRES_CONSUMPTION("STANDARD_CUBIC_METRES_CONSUMPTION"),
    CURRENCY_YEAR("CURRENCY_YEAR"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * Schema descriptor for UnitType, named unitType rather than type. It lists the 21 named
         * values but not UNKNOWN__, so a new entry above needs its name added here too.
         */
        public val unitType: EnumType = EnumType(
            "UnitType", listOf(
                "DAYS_ON_SUPPLY", "KWH_CONSUMPTION", "MWH_CONSUMPTION", "MEGAJOULES_CONSUMPTION",
                "KVA_CAPACITY_DAYS", "KVARH_CONSUMPTION", "KW_DEMAND", "KVA_DEMAND_DAYS",
                "KVA_DEMAND_MONTHS", "KW_CAPACITY_MONTHS", "KVA_CAPACITY_MONTHS",
                "LITRES_CONSUMPTION", "CHARGES_INCURRED", "PARTNER_CHARGES_INCURRED",
                "MONTHS_ON_SUPPLY", "YEARS_ON_SUPPLY_PER_DIEM", "PER_ITEM", "UNITS_WA",
                "CUBIC_METRES_CONSUMPTION", "STANDARD_CUBIC_METRES_CONSUMPTION", "CURRENCY_YEAR"
            )
        )

        /**
         * Scans entries in order and compares rawValue exactly. For example, "KWH_CONSUMPTION"
         * maps to KWH_CONSUMPTION, while "kwh_consumption" matches nothing and falls back to
         * UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): UnitType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
