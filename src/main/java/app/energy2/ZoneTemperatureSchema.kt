package app.energy2

import M4.U_2

class ZoneTemperatureSchema {
    companion object ZoneTemperatureSchemaCompanion {
        /**
         * The key "ZoneTemperature" has no "Type" suffix, unlike the property name.
         */
        val zoneTemperatureType: U_2 = U_2.a_2("ZoneTemperature").a()
    }
}
