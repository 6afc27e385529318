package graphql.types

import M4.U_2

class GasMeterType {
    companion object {
        /**
         * Same Meter and Node pair as ElectricityMeterType, in the same order.
         */
        val gasMeterType =
            U_2.a_2("GasMeterType").b(listOf(*arrayOf(Meter.meter, Node.node))).a()
    }
}
