package app.graphql.types

import M4.U_2

public class PropertySchema {
    public companion object {

        /**
         * The list holds "id", the same single name that PropertyInterfaceSchema lists.
         */
        public val propertySchema: U_2 = U_2.a_2("Property").c(listOf("id"))
            .b(listOf(PropertyInterfaceSchema.propertyInterfaceSchema)).a()
    }
}
