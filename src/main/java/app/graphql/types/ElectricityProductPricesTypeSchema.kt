package app.graphql.types

import M4.U_2

/**
 * Silences the undocumented-public-class check, because the class has no KDoc.
 */
@Suppress("UndocumentedPublicClass")
public class ElectricityProductPricesTypeSchema {
    public companion object {

        public val electricityProductPricesTypeSchema: U_2 =
            U_2.a_2("ElectricityProductPricesType").a()
    }
}
