/*
 * Declares the Temperature object type with no keys or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class TemperatureSchema {
    public companion object {
        public val schema: ObjectType = ObjectType.Builder("Temperature").build()
    }
}
