/*
 * Holds the shared GraphQL interface type PropertyInterface, keyed by its id field; PropertyType
 * lists it among its interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.InterfaceType

class PropertyInterface {
    companion object {
        val type: InterfaceType =
            InterfaceType.Builder("PropertyInterface")
                .keyFields(listOf("id"))
                .build()
    }
}
