package graphql.types

import com.apollographql.apollo.api.ObjectType
import Yj.v_2

class ElectricityMeterPointType {
    companion object {
        /**
         * Uses the same MeterPointInterface value as GasMeterPointType, both passed through v_2.e.
         */
        val electricityMeterPointType =
            ObjectType.Builder("ElectricityMeterPointType").interfaces(listOf(MeterPointInterface.meterPointInterface)).build()
    }
}
