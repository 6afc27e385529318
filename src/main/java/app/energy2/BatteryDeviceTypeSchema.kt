/*
 * Provides one Apollo ObjectType named "BatteryDeviceType", built once from only its name.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class BatteryDeviceTypeSchema {
    companion object BatteryDeviceTypeSchemaCompanion {
        val batteryDeviceType: ObjectType = ObjectType.Builder("BatteryDeviceType").build()
    }
}
