package app.graphql.types

import M4.U_2

/**
 * Silences the undocumented-public-class check, because the class has no KDoc.
 */
@Suppress("UndocumentedPublicClass")
public class GasProductPricesTypeSchema {
    public companion object {

        public val gasProductPricesTypeSchema: U_2 =
            U_2.a_2("GasProductPricesType").a()
    }
}
