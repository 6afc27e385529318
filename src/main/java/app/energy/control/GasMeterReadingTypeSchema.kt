/*
 * Declares GasMeterReadingType as an object type that implements the meter reading interface. It
 * has no key fields, and type returns schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingTypeSchema {
    public companion object {
        val type: ObjectType get() = schema
        public val schema: ObjectType = ObjectType.Builder("GasMeterReadingType").interfaces(listOf(app.energy.control.MeterReadingInterfaceHolder.meterReadingInterface))
                .build()
    }
}
