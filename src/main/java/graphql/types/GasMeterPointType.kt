package graphql.types

import M4.U_2

class GasMeterPointType {
    companion object {
        /**
         * Same single MeterPointInterface value as ElectricityMeterPointType uses.
         */
        val gasMeterPointType =
            U_2.a_2("GasMeterPointType").b(listOf(MeterPointInterface.meterPointInterface)).a()
    }
}
