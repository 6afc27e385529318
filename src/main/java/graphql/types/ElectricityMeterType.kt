/*
 * Describes the ElectricityMeterType object type, which implements the shared Meter and Node
 * interfaces.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class ElectricityMeterType {
    companion object {
        /**
         * Spreading the array gives the same two-element list, in the order Meter then Node.
         */
        val electricityMeterType =
            ObjectType.Builder("ElectricityMeterType").interfaces(listOf(*arrayOf(Meter.meter, Node.node))).build()
    }
}
