package app.graphql.types

import com.apollographql.apollo.api.InterfaceType


public class PropertyInterfaceSchema {
    public companion object {

        /**
         * Its "id" list matches the list in PropertySchema.
         */
        public val propertyInterfaceSchema: InterfaceType =
            InterfaceType.Builder("PropertyInterface").keyFields(listOf("id")).build()
    }
}
