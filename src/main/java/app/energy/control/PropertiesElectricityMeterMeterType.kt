/*
 * Maps raw server strings for the electricity meter type enum onto Kotlin constants. Each
 * constant's rawValue is spelled exactly like its name, trailing underscores included. Anything
 * else resolves to UNKNOWN__, so the set of values the server can return may grow without a parse
 * failure.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


/**
 * There are 36 server-defined constants plus UNKNOWN__, which makes 37 entries.
 */
public enum class PropertiesElectricityMeterMeterType(public val rawValue: kotlin.String) {
    CHECK("CHECK"),
    H("H"),
    K("K"),
    LAG_("LAG_"),
    LEAD_("LEAD_"),
    MAIN_("MAIN_"),
    N("N"),
    NCAMR("NCAMR"),
    NSS("NSS"),
    RCAMR("RCAMR"),
    RCAMY("RCAMY"),
    S("S"),
    S1("S1"),
    S2A("S2A"),
    S2B("S2B"),
    S2C("S2C"),
    S2AD("S2AD"),
    S2BD("S2BD"),
    S2CD("S2CD"),
    S2ADE("S2ADE"),
    S2BDE("S2BDE"),
    S2CDE("S2CDE"),
    SPECL("SPECL"),
    T("T"),
    A_2AF("A_2AF"),
    A_2ADF("A_2ADF"),
    A_2AEF("A_2AEF"),
    A_2ADEF("A_2ADEF"),
    A_2BF("A_2BF"),
    A_2BDF("A_2BDF"),
    A_2BEF("A_2BEF"),
    A_2BDEF("A_2BDEF"),
    A_2CF("A_2CF"),
    A_2CDF("A_2CDF"),
    A_2CEF("A_2CEF"),
    A_2CDEF("A_2CDEF"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * type and descriptor refer to the same EnumType instance.
         */
        val type: EnumType get() = descriptor
        fun knownValueOf(rawValue: String): PropertiesElectricityMeterMeterType = fromRawValue(rawValue)
        /**
         * The GraphQL name carries a Choices suffix that the Kotlin class name lacks. The list
         * matches the 36 constants in order and excludes UNKNOWN__.
         */
        public val descriptor: EnumType = EnumType("PropertiesElectricityMeterMeterTypeChoices",
                listOf("CHECK", "H", "K", "LAG_", "LEAD_", "MAIN_", "N", "NCAMR", "NSS",
                "RCAMR", "RCAMY", "S", "S1", "S2A", "S2B", "S2C", "S2AD", "S2BD", "S2CD", "S2ADE",
                "S2BDE", "S2CDE", "SPECL", "T", "A_2AF", "A_2ADF", "A_2AEF", "A_2ADEF", "A_2BF",
                "A_2BDF", "A_2BEF", "A_2BDEF", "A_2CF", "A_2CDF", "A_2CEF", "A_2CDEF"))

        /**
         * The trailing underscore is significant: "LAG_" resolves to LAG_, but "LAG" finds no
         * match and returns UNKNOWN__. Neither case throws.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.PropertiesElectricityMeterMeterType =
                app.energy.control.PropertiesElectricityMeterMeterType.entries.firstOrNull { it.rawValue ==
                    rawValue } ?: app.energy.control.PropertiesElectricityMeterMeterType.UNKNOWN__
    }
}
