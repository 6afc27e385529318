package app.energy2

import M4.U_2

class WaterTemperatureDetailsTypeSchema {
    companion object WaterTemperatureDetailsTypeSchemaCompanion {
        /**
         * Built a single time on first companion access and reused afterwards.
         */
        val waterTemperatureDetailsType: U_2 = U_2.a_2("WaterTemperatureDetailsType").a()
    }
}
