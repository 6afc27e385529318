package app.energy2

import M4.U_2

class BatteryParamsTypeSchema {
    companion object BatteryParamsTypeSchemaCompanion {
        /**
         * Created once with the companion object and shared by every caller.
         */
        val batteryParamsType: U_2 = U_2.a_2("BatteryParamsType").a()
    }
}
