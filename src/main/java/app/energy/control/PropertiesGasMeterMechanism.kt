/*
 * Maps raw strings of the gas meter mechanism enum onto ten constants, with UNKNOWN__ for
 * everything else.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class PropertiesGasMeterMechanism(public val rawValue: kotlin.String) {
    CR("CR"),
    ET("ET"),
    PP("PP"),
    MT("MT"),
    CM("CM"),
    TH("TH"),
    NS("NS"),
    S1("S1"),
    S2("S2"),
    U("U"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        val type: EnumType get() = descriptor
        fun knownValueOf(rawValue: String): PropertiesGasMeterMechanism = fromRawValue(rawValue)
        /**
         * Named PropertiesGasMeterMechanismChoices in the schema. The list holds the ten server
         * values in declaration order and omits UNKNOWN__.
         */
        public val descriptor: EnumType = EnumType("PropertiesGasMeterMechanismChoices",
                listOf("CR", "ET", "PP", "MT", "CM", "TH", "NS", "S1", "S2", "U"))

        /**
         * Case-sensitive match on rawValue: "S1" gives S1, while "s1" or an empty string gives
         * UNKNOWN__.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.PropertiesGasMeterMechanism =
                app.energy.control.PropertiesGasMeterMechanism.entries.firstOrNull { it.rawValue ==
                    rawValue } ?: app.energy.control.PropertiesGasMeterMechanism.UNKNOWN__
    }
}
