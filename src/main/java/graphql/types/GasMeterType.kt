package graphql.types

import Yj.v_2
import M4.U_2

class GasMeterType {
    companion object {
        /**
         * Same Meter and Node pair as ElectricityMeterType, in the same order.
         */
        val gasMeterType =
            U_2.a_2("GasMeterType").b(v_2.q(arrayOf(Meter.meter, Node.node))).a()
    }
}
