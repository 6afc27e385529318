/*
 * Describes the FentaNiaVehicle object type, which implements two interface types, and four named
 * field arguments.
 */
package app.energy2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class FentaNiaVehicleSchema {
    companion object {
        val before = CompiledArgumentDefinition.Builder("before").build()
        val after = CompiledArgumentDefinition.Builder("after").build()
        val sessionTypes = CompiledArgumentDefinition.Builder("sessionTypes").build()
        val last = CompiledArgumentDefinition.Builder("last").build()
        /**
         * Building this value also forces ElectricDeviceSchema's companion to initialize, if it
         * has not done so already.
         */
        val type = ObjectType.Builder("FentaNiaVehicle").interfaces(listOf(ElectricDeviceSchema.type, FentaNiaDeviceInterfaceSchema.type)).build()
    }
}
