/*
 * Holds the PropertyInterface GraphQL interface description, keyed by id, which PropertyType
 * declares it implements.
 */
package app.energy

import com.apollographql.apollo.api.InterfaceType


public class PropertyInterface {
    public companion object {
        public val propertyInterface: InterfaceType = InterfaceType.Builder("PropertyInterface")
            .keyFields(listOf("id"))
            .build()
    }
}
