package app.energy2

import M4.U_2

class HeatPumpDeviceTypeSchema {
    companion object HeatPumpDeviceTypeSchemaCompanion {
        /**
         * Created once when the companion object initialises, then shared by all callers.
         */
        val heatPumpDeviceType: U_2 = U_2.a_2("HeatPumpDeviceType").a()
    }
}
