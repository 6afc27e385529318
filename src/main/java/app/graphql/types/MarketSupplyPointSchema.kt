/*
 * Defines the compiled union type MarketSupplyPointType, whose members are the electricity and gas
 * supply point types.
 */
package app.graphql.types

import com.apollographql.apollo.api.UnionType


public class MarketSupplyPointSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: UnionType get() = marketSupplyPointSchema


        /**
         * Both supply point companions are initialized when this union is built.
         */
        public val marketSupplyPointSchema: UnionType =
            UnionType(
                "MarketSupplyPointType",
                ElectricitySupplyPointSchema.electricitySupplyPointSchema,
                GasSupplyPointSchema.gasSupplyPointSchema
            )
    }
}
