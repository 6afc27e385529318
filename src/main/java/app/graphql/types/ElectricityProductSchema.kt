package app.graphql.types

import M4.U_2

@Suppress("UndocumentedPublicClass")
public class ElectricityProductSchema {
    public companion object {

        /**
         * The Kotlin name drops "Type", but the string keeps "ElectricityProductType".
         */
        public val electricityProductSchema: U_2 =
            U_2.a_2("ElectricityProductType").b(listOf(ProductInterfaceSchema.productInterfaceSchema)).a()
    }
}
