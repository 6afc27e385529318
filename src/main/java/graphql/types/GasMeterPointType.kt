package graphql.types

import Yj.v_2
import M4.U_2

class GasMeterPointType {
    companion object {
        /**
         * Same single MeterPointInterface value as ElectricityMeterPointType uses.
         */
        val gasMeterPointType =
            U_2.a_2("GasMeterPointType").b(v_2.e(MeterPointInterface.meterPointInterface)).a()
    }
}
