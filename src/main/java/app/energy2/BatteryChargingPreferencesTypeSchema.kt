/*
 * Holds one shared Apollo ObjectType named "BatteryChargingPreferencesType", built once from its
 * name when the companion first loads.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class BatteryChargingPreferencesTypeSchema {
    companion object BatteryChargingPreferencesTypeSchemaCompanion {
        val batteryChargingPreferencesType: ObjectType = ObjectType.Builder("BatteryChargingPreferencesType").build()
    }
}
