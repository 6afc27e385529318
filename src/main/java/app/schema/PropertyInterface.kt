/*
 * Describes the PropertyInterface interface with id as its key field, which PropertyType repeats
 * on its own descriptor.
 */
package app.schema

import com.apollographql.apollo.api.InterfaceType

class PropertyInterface {
    companion object {
        val propertyInterfaceType: InterfaceType =
            InterfaceType.Builder("PropertyInterface")
                .keyFields(listOf("id"))
                .build()
    }
}
