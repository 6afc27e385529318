package app.graphql.types

import M4.N_2

public class PropertyInterfaceSchema {
    public companion object {

        /**
         * Its "id" list matches the list in PropertySchema.
         */
        public val propertyInterfaceSchema: N_2 =
            N_2.a_2("PropertyInterface").b(listOf("id")).a()
    }
}
