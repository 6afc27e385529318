/*
 * Describes the ElectricityMeterPointType object type, which implements the shared
 * MeterPointInterface, the same interface GasMeterPointType uses.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType

class ElectricityMeterPointType {
    companion object {
        val electricityMeterPointType =
            ObjectType.Builder("ElectricityMeterPointType").interfaces(listOf(MeterPointInterface.meterPointInterface)).build()
    }
}
