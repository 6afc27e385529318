/*
 * Declares the TemperatureRange object type with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class TemperatureRangeSchema {
    public companion object {
        public val schema: ObjectType = ObjectType.Builder("TemperatureRange").build()
    }
}
