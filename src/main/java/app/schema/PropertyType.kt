/*
 * Describes an object type named PropertyType, keyed by id and implementing PropertyInterface,
 * which declares the same key field.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class PropertyType {
    companion object {
        val propertyType: ObjectType =
            ObjectType.Builder("PropertyType")
                .keyFields(listOf("id"))
                .interfaces(listOf(PropertyInterface.propertyInterfaceType))
                .build()
    }
}
