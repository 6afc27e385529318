package app.graphql.types

import com.apollographql.apollo.api.InterfaceType


public class PropertyInterfaceSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: InterfaceType get() = propertyInterfaceSchema


        /**
         * Its "id" list matches the list in PropertySchema.
         */
        public val propertyInterfaceSchema: InterfaceType =
            InterfaceType.Builder("PropertyInterface").keyFields(listOf("id")).build()
    }
}
