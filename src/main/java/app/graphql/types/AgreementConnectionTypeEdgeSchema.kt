package app.graphql.types

import M4.U_2

public class AgreementConnectionTypeEdgeSchema {
    public companion object {

        /**
         * Only the string names the type; the Kotlin property name can differ.
         */
        public val agreementConnectionTypeEdgeSchema: U_2 =
            U_2.a_2("AgreementConnectionTypeEdge").a()
    }
}
