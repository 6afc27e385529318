/*
 * Provides one Apollo ObjectType whose schema name is "InverterTelemetry", without the Type suffix
 * the property name has.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class InverterTelemetrySchema {
    companion object InverterTelemetrySchemaCompanion {
        val inverterTelemetryType: ObjectType = ObjectType.Builder("InverterTelemetry").build()
    }
}
