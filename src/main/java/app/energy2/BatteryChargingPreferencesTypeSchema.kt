package app.energy2

import M4.U_2

class BatteryChargingPreferencesTypeSchema {
    companion object BatteryChargingPreferencesTypeSchemaCompanion {
        /**
         * Built once with the companion object and shared by every reader.
         */
        val batteryChargingPreferencesType: U_2 = U_2.a_2("BatteryChargingPreferencesType").a()
    }
}
