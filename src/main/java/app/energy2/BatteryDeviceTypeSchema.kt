package app.energy2

import M4.U_2

class BatteryDeviceTypeSchema {
    companion object BatteryDeviceTypeSchemaCompanion {
        /**
         * Initialised once when the companion loads, then reused by all callers.
         */
        val batteryDeviceType: U_2 = U_2.a_2("BatteryDeviceType").a()
    }
}
