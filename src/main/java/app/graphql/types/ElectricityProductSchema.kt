package app.graphql.types

import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class ElectricityProductSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = electricityProductSchema


        /**
         * The Kotlin name drops "Type", but the string keeps "ElectricityProductType".
         */
        public val electricityProductSchema: ObjectType =
            ObjectType.Builder("ElectricityProductType").interfaces(listOf(ProductInterfaceSchema.productInterfaceSchema)).build()
    }
}
