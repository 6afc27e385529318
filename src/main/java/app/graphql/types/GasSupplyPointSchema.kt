package app.graphql.types

import M4.U_2
import M4.q_2

@Suppress("UndocumentedPublicClass")
public class GasSupplyPointSchema {
    public companion object {

        /**
         * This is a third "first" object, distinct from the ones in QueryFields and
         * ElectricitySupplyPointSchema.
         */
        public val firstField: q_2 = q_2.a_2("first").a()

        public val gasSupplyPointSchema: U_2 = U_2.a_2("GasSupplyPointType").a()
    }
}
