/*
 * Names the GraphQL object Temperature; the Kotlin class name adds Type.
 */
package app.energy

import com.apollographql.apollo.api.ObjectType


public class TemperatureType {
    public companion object {
        public val temperature: ObjectType = ObjectType.Builder("Temperature")
            .build()
    }
}
