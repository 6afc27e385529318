package schema

import M4.U_2

internal class PropertyTypeSchema {
    companion object {
        /**
         * The only schema here that lists another schema value,
         * PropertyInterfaceSchema.propertyInterfaceType.
         */
        val propertyTypeSchemaType = U_2.a_2(
            "PropertyType",
        ).c(
            listOf(
                "id"
            )
        ).b(
            listOf(
                PropertyInterfaceSchema.propertyInterfaceType
            )
        ).a()
    }
}
