package app.graphql.types

import M4.N_2

public class AgreementInterfaceSchema {
    public companion object {

        /**
         * AgreementSchema reads this property, so renaming it breaks that reference.
         */
        public val agreementInterfaceSchema: N_2 = N_2.a_2("AgreementInterface")
            .a()
    }
}
