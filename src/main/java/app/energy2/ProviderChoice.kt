/*
 * Maps the schema's "ProviderChoices" strings to 31 provider constants plus UNKNOWN__. choices,
 * also reachable through type, gives Apollo the same 31 names in the same order. fromRawValue
 * turns a server string back into a constant without ever failing. Each constant's rawValue equals
 * its Kotlin name, so a constant added to one side must also be added to the other.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType


enum class ProviderChoice(val rawValue: String) {
    BYD("BYD"),
    DAIKIN("DAIKIN"),
    ECOBEE("ECOBEE"),
    ENERGIZER("ENERGIZER"),
    ENODE("ENODE"),
    ENPHASE("ENPHASE"),
    FORD("FORD"),
    GIVENERGY("GIVENERGY"),
    HUAWEI("HUAWEI"),
    HUAWEI_V2("HUAWEI_V2"),
    HYPERVOLT("HYPERVOLT"),
    INDRA("INDRA"),
    JEDLIX("JEDLIX"),
    JEDLIX_V2("JEDLIX_V2"),
    MYENERGI("MYENERGI"),
    MYENERGI_V2("MYENERGI_V2"),
    OCPP_WALLBOX("OCPP_WALLBOX"),
    /**
     * OCPP and OCPP_WALLBOX are distinct values. Exact matching keeps "OCPP" from landing on the
     * longer name.
     */
    OCPP("OCPP"),
    OCTOPUS_ENERGY("OCTOPUS_ENERGY"),
    OHME("OHME"),
    SENSI("SENSI"),
    SMARTCAR("SMARTCAR"),
    FENTANIA_CONNECT("FENTANIA_CONNECT"),
    SMART_PEAR("SMART_PEAR"),
    SOLAREDGE("SOLAREDGE"),
    TESLA("TESLA"),
    TESLA_V2("TESLA_V2"),
    VP_AMAZON("VP_AMAZON"),
    VP_HONEYWELL_CC("VP_HONEYWELL_CC"),
    VP_HONEYWELL_RES("VP_HONEYWELL_RES"),
    VP_NEST("VP_NEST"),
    /**
     * UNKNOWN__ appears in entries but not in choices. fromRawValue returns it whenever no exact
     * match is found.
     */
    UNKNOWN__("UNKNOWN__");

    companion object ProviderChoiceCompanion {
        /** The schema type, under the name the selections use. */
        val type: EnumType get() = choices
        /**
         * The schema name is plural, unlike the Kotlin enum. The type getter above reads this
         * field at call time, so declaring it first causes no problem during initialisation.
         */
        val choices: EnumType = EnumType("ProviderChoices", arrayListOf(
            "BYD",
            "DAIKIN",
            "ECOBEE",
            "ENERGIZER",
            "ENODE",
            "ENPHASE",
            "FORD",
            "GIVENERGY",
            "HUAWEI",
            "HUAWEI_V2",
            "HYPERVOLT",
            "INDRA",
            "JEDLIX",
            "JEDLIX_V2",
            "MYENERGI",
            "MYENERGI_V2",
            "OCPP_WALLBOX",
            "OCPP",
            "OCTOPUS_ENERGY",
            "OHME",
            "SENSI",
            "SMARTCAR",
            "FENTANIA_CONNECT",
            "SMART_PEAR",
            "SOLAREDGE",
            "TESLA",
            "TESLA_V2",
            "VP_AMAZON",
            "VP_HONEYWELL_CC",
            "VP_HONEYWELL_RES",
            "VP_NEST"
        ))

        /**
         * This walks entries in declaration order and returns the first exact, case-sensitive
         * match. For example, "OCPP" returns OCPP, while "ocpp" or an empty string returns
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ProviderChoice {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
