package app.energy2

import M4.U_2

class HeatPumpStatusTypeSchema {
    companion object HeatPumpStatusTypeSchemaCompanion {
        /**
         * Initialised once with the companion object; every reader sees the same value.
         */
        val heatPumpStatusType: U_2 = U_2.a_2("HeatPumpStatusType").a()
    }
}
