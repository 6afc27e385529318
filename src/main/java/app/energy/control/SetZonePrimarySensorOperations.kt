package app.energy.control

class SetZonePrimarySensorOperations {
    companion object {
        /**
         * This is built once, when the companion initialises, and then shared.
         */
        val operation: M4.U_2 = M4.U_2.a_2("SetZonePrimarySensor")
            .a()
    }
}
