package app.graphql.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class GasSupplyPointSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = gasSupplyPointSchema

        /** The "agreementsFirst" argument of the generated selections. */
        public val agreementsFirst: CompiledArgumentDefinition get() = firstField


        /**
         * This is a third "first" object, distinct from the ones in QueryFields and
         * ElectricitySupplyPointSchema.
         */
        public val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        public val gasSupplyPointSchema: ObjectType = ObjectType.Builder("GasSupplyPointType").build()
    }
}
