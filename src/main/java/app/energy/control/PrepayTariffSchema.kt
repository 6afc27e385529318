/*
 * Declares the PrepayTariff object type, which implements the TariffType interface and has no key
 * fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class PrepayTariffSchema {
    public companion object {
        public val schema: ObjectType = ObjectType.Builder("PrepayTariff").interfaces(listOf(app.energy.control.TariffTypeSchema.schema))
                .build()
    }
}
