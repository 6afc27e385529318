package graphql.types

import M4.U_2

class ElectricityMeterType {
    companion object {
        /**
         * Takes two interfaces, Meter then Node, passed together as one array.
         */
        val electricityMeterType =
            U_2.a_2("ElectricityMeterType").b(listOf(*arrayOf(Meter.meter, Node.node))).a()
    }
}
