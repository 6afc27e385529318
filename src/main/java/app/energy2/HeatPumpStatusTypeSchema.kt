/*
 * Provides one Apollo ObjectType named "HeatPumpStatusType", built once from only its name.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class HeatPumpStatusTypeSchema {
    companion object HeatPumpStatusTypeSchemaCompanion {
        val heatPumpStatusType: ObjectType = ObjectType.Builder("HeatPumpStatusType").build()
    }
}
