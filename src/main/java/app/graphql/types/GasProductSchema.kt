package app.graphql.types

import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class GasProductSchema {
    public companion object {

        /**
         * Shares ProductInterfaceSchema with ElectricityProductSchema, whose companion initializes
         * first.
         */
        public val gasProductSchema: ObjectType =
            ObjectType.Builder("GasProductType").interfaces(listOf(ProductInterfaceSchema.productInterfaceSchema)).build()
    }
}
