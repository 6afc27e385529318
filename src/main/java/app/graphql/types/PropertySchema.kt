package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class PropertySchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = propertySchema


        /**
         * The list holds "id", the same single name that PropertyInterfaceSchema lists.
         */
        public val propertySchema: ObjectType = ObjectType.Builder("Property").keyFields(listOf("id"))
            .interfaces(listOf(PropertyInterfaceSchema.propertyInterfaceSchema)).build()
    }
}
