/*
 * Provides one Apollo ObjectType named "ZoneTemperature", built once from its name alone.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class ZoneTemperatureSchema {
    companion object ZoneTemperatureSchemaCompanion {
        val zoneTemperatureType: ObjectType = ObjectType.Builder("ZoneTemperature").build()
    }
}
