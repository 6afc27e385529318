package app.graphql.types

import M4.U_2

@Suppress("UndocumentedPublicClass")
public class AgreementSchema {
    public companion object {

        /**
         * Reading AgreementInterfaceSchema here makes its companion initialize before this value
         * is built.
         */
        public val agreementSchema: U_2 =
            U_2.a_2("Agreement").b(listOf(AgreementInterfaceSchema.agreementInterfaceSchema)).a()
    }
}
