package app.graphql.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class ElectricitySupplyPointSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = electricitySupplyPointSchema

        /** The "agreementsFirst" argument of the generated selections. */
        public val agreementsFirst: CompiledArgumentDefinition get() = firstField


        /**
         * This is a separate object from QueryFields.firstField, though both use the name "first".
         */
        public val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        public val electricitySupplyPointSchema: ObjectType =
            ObjectType.Builder("ElectricitySupplyPointType").build()
    }
}
