package app.graphql.types

import M4.a0_2

public class MarketSupplyPointSchema {
    public companion object {

        /**
         * Reads both supply point companions, so they initialize before this value is built.
         */
        public val marketSupplyPointSchema: a0_2 =
            a0_2(
                "MarketSupplyPointType",
                ElectricitySupplyPointSchema.electricitySupplyPointSchema,
                GasSupplyPointSchema.gasSupplyPointSchema
            )
    }
}
