/*
 * Describes the PropertyType object type, which implements the shared PropertyInterface
 * descriptor.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType

class PropertyType {
    companion object {
        val propertyType =
            ObjectType.Builder("PropertyType").interfaces(listOf(PropertyInterface.propertyInterface)).build()
    }
}
