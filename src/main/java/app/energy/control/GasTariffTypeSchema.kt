/*
 * Declares GasTariffType as an object type implementing the TariffType interface from
 * TariffTypeSchema. type aliases schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class GasTariffTypeSchema {
    public companion object {
        val type: ObjectType get() = schema
        public val schema: ObjectType = ObjectType.Builder("GasTariffType").interfaces(listOf(app.energy.control.TariffTypeSchema.schema))
                .build()
    }
}
