/*
 * Describes the GraphQL interface PropertyInterface with id declared as its key field, which
 * Apollo's normalized cache can use to identify objects of this interface.
 */
package app.schema2

import com.apollographql.apollo.api.InterfaceType


class PropertyInterfaceType {
    companion object {
        val propertyInterfaceType: InterfaceType = InterfaceType.Builder("PropertyInterface")
            .keyFields(listOf("id"))
            .build()
    }
}
