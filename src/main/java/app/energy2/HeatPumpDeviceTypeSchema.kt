/*
 * Provides one Apollo ObjectType named "HeatPumpDeviceType", built once from only its name.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class HeatPumpDeviceTypeSchema {
    companion object HeatPumpDeviceTypeSchemaCompanion {
        val heatPumpDeviceType: ObjectType = ObjectType.Builder("HeatPumpDeviceType").build()
    }
}
