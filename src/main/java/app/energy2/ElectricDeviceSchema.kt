package app.energy2

class ElectricDeviceSchema {
    companion object {
        /**
         * Built once, on first access; FentaNiaVehicleSchema.type reads this value.
         */
        val type = M4.N_2.a_2("ElectricDevice").a()
    }
}
