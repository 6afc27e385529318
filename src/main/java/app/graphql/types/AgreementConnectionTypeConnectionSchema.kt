package app.graphql.types

import M4.U_2

public class AgreementConnectionTypeConnectionSchema {
    public companion object {

        /**
         * The name holds both "ConnectionType" and "Connection", so keep it exactly as written.
         */
        public val agreementConnectionTypeConnectionSchema: U_2 =
            U_2.a_2("AgreementConnectionTypeConnection").a()
    }
}
