/*
 * Defines the before, after, sessionTypes and last argument definitions together with the
 * FentaNiaChargePoint object type. All of them are built once, on first access to the companion
 * object. Each argument definition carries only its name.
 */
package app.energy2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import app.energy2.ElectricDeviceSchema as DeviceIdentifier
import app.energy2.FentaNiaDeviceInterfaceSchema as SetupState

class FentaNiaChargePointQueryDefinitions {
  companion object {
    val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()
    
    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
    
    val sessionTypes: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sessionTypes").build()
    
    val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()
    
    /**
     * Reading DeviceIdentifier.type and SetupState.schema here causes those companions to
     * initialize before this type is built. The interfaces are passed to the builder in the order
     * they appear in the list.
     */
    val fentaNiaChargePointOperation: ObjectType =
            ObjectType.Builder("FentaNiaChargePoint").interfaces(listOf(
            DeviceIdentifier.type,
            SetupState.schema
        )
    ).build()
  }
}
