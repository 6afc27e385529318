package graphql.types

import Yj.v_2
import M4.U_2

class ElectricityMeterPointType {
    companion object {
        /**
         * Uses the same MeterPointInterface value as GasMeterPointType, both passed through v_2.e.
         */
        val electricityMeterPointType =
            U_2.a_2("ElectricityMeterPointType").b(listOf(MeterPointInterface.meterPointInterface)).a()
    }
}
