package app.graphql.types

import M4.U_2
import M4.q_2

@Suppress("UndocumentedPublicClass")
public class ElectricitySupplyPointSchema {
    public companion object {

        /**
         * This is a separate object from QueryFields.firstField, though both use the name "first".
         */
        public val firstField: q_2 = q_2.a_2("first").a()

        public val electricitySupplyPointSchema: U_2 =
            U_2.a_2("ElectricitySupplyPointType").a()
    }
}
