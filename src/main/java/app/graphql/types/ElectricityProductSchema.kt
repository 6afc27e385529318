package app.graphql.types

import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class ElectricityProductSchema {
    public companion object {

        /**
         * The Kotlin name drops "Type", but the string keeps "ElectricityProductType".
         */
        public val electricityProductSchema: ObjectType =
            ObjectType.Builder("ElectricityProductType").interfaces(listOf(ProductInterfaceSchema.productInterfaceSchema)).build()
    }
}
