package app.graphql.types

import M4.U_2

@Suppress("UndocumentedPublicClass")
public class GasProductSchema {
    public companion object {

        /**
         * Shares ProductInterfaceSchema with ElectricityProductSchema, whose companion initializes
         * first.
         */
        public val gasProductSchema: U_2 =
            U_2.a_2("GasProductType").b(listOf(ProductInterfaceSchema.productInterfaceSchema)).a()
    }
}
