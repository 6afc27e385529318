package app.graphql.types

import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class GasProductSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = gasProductSchema


        /**
         * Shares ProductInterfaceSchema with ElectricityProductSchema, whose companion initializes
         * first.
         */
        public val gasProductSchema: ObjectType =
            ObjectType.Builder("GasProductType").interfaces(listOf(ProductInterfaceSchema.productInterfaceSchema)).build()
    }
}
