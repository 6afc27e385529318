package app.energy2

class FentaNiaVehicleSchema {
    companion object {
        val before = M4.q_2.a_2("before").a()
        val after = M4.q_2.a_2("after").a()
        val sessionTypes = M4.q_2.a_2("sessionTypes").a()
        val last = M4.q_2.a_2("last").a()
        /**
         * Reading the other two types initializes their companions first if needed.
         */
        val type = M4.U_2.a_2("FentaNiaVehicle").b(listOf(ElectricDeviceSchema.type, FentaNiaDeviceInterfaceSchema.type)).a()
    }
}
