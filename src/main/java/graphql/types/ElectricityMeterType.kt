package graphql.types

import Yj.v_2
import M4.U_2

class ElectricityMeterType {
    companion object {
        /**
         * Takes two interfaces, Meter then Node, passed together as one array.
         */
        val electricityMeterType =
            U_2.a_2("ElectricityMeterType").b(v_2.q(arrayOf(Meter.meter, Node.node))).a()
    }
}
