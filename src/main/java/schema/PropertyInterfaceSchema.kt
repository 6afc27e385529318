/*
 * Apollo descriptor for the PropertyInterface GraphQL interface, keyed by id; PropertyTypeSchema
 * lists it as an implemented interface.
 */
package schema

import com.apollographql.apollo.api.InterfaceType


internal class PropertyInterfaceSchema {
    companion object {
        val propertyInterfaceType = InterfaceType.Builder(
            "PropertyInterface",
        ).keyFields(
            listOf(
                "id"
            )
        ).build()
    }
}
