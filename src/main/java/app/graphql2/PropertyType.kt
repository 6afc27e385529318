/*
 * Holds the shared object type PropertyType, keyed by id and implementing PropertyInterface, whose
 * companion is initialized on the first read here, so the interface exists before this type is
 * built.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class PropertyType {
    companion object {
        val propertyType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("PropertyType")
                .keyFields(listOf("id"))
                .interfaces(listOf(PropertyInterface.type))
                .build()
    }
}
