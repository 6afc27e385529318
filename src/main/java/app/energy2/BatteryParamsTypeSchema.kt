/*
 * Provides one Apollo ObjectType named "BatteryParamsType", built once from only its name.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class BatteryParamsTypeSchema {
    companion object BatteryParamsTypeSchemaCompanion {
        val batteryParamsType: ObjectType = ObjectType.Builder("BatteryParamsType").build()
    }
}
