/*
 * Provides one Apollo ObjectType named "WaterTemperatureDetailsType", built once, on first access,
 * from only its name.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class WaterTemperatureDetailsTypeSchema {
    companion object WaterTemperatureDetailsTypeSchemaCompanion {
        val waterTemperatureDetailsType: ObjectType = ObjectType.Builder("WaterTemperatureDetailsType").build()
    }
}
