/*
 * Apollo descriptor for the PropertyType object type, keyed by id and declared as implementing
 * PropertyInterface.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class PropertyTypeSchema {
    companion object {
        val type: ObjectType get() = propertyTypeSchemaType
        /**
         * Reading PropertyInterfaceSchema.propertyInterfaceType here initializes that companion on
         * first use, so the interface descriptor exists before this one is built.
         */
        val propertyTypeSchemaType = ObjectType.Builder(
            "PropertyType",
        ).keyFields(
            listOf(
                "id"
            )
        ).interfaces(
            listOf(
                PropertyInterfaceSchema.propertyInterfaceType
            )
        ).build()
    }
}
